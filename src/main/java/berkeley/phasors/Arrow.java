package berkeley.phasors;

import java.awt.Graphics;

// ***************************************************************************
// ***************************************************************************
//
//    Desc:   Draws a filled arrow of a set shaft thickness, head width and
//            head length (all in pixels) from a base point along a polar
//            vector whose angle is counter-clockwise with y pointing up.
//            A negative length points the arrow the opposite way, and an
//            arrow shorter than its head gets a proportionally smaller head.
//
// ***************************************************************************
class Arrow
{
    double  m_dThickness;
    double  m_dHeadWidth;
    double  m_dHeadLength;

    public Arrow(double dThickness, double dHeadWidth, double dHeadLength)
    {
        m_dThickness    = dThickness;
        m_dHeadWidth    = dHeadWidth;
        m_dHeadLength   = dHeadLength;
    }

    public void drawArrow(Graphics gr, RectDouble base, PolarDouble vect)
    {
        // Unit direction in screen coordinates (y down) and its normal
        double dLength = Math.abs(vect.r);
        // Keeping the length positive and folding its sign into the direction lets a negative
        // length point the arrow backwards while the head sizes stay positive.
        double dSign   = (vect.r < 0.0) ? -1.0 : 1.0;
        double dX      = dSign * Math.cos(vect.theta);
        // The angle is counter-clockwise with y up, but screen y grows downward, so the sine is
        // negated.
        double dY      = -dSign * Math.sin(vect.theta);
        double dNX     = -dY;
        double dNY     = dX;
        // Shrink the head for arrows shorter than it
        double dHead   = Math.min(m_dHeadLength, dLength);
        // The head width shrinks with the head length, e.g. width 15 and length 13 on a 6.5-pixel
        // arrow give a half-width of 15 * 6.5 / 13 / 2 = 3.75.
        double dHalfW  = m_dHeadWidth * dHead / m_dHeadLength / 2.0;
        // The shaft is never wider than the head, so the outline never folds back on itself.
        double dHalfT  = Math.min(m_dThickness / 2.0, dHalfW);
        double dNeck   = dLength - dHead;
        // Outline: shaft's one side, head, tip, head, shaft's other side
        double[] adAlong  = { 0.0, dNeck, dNeck, dLength, dNeck, dNeck, 0.0 };
        double[] adAcross = { dHalfT, dHalfT, dHalfW, 0.0, -dHalfW, -dHalfT, -dHalfT };
        int[] aiX = new int[adAlong.length];
        int[] aiY = new int[adAlong.length];
        for (int i = 0; i < adAlong.length; i++)
        {
            // Each point is rounded to the nearest pixel.
            aiX[i] = (int)Math.round(base.x + adAlong[i] * dX + adAcross[i] * dNX);
            aiY[i] = (int)Math.round(base.y + adAlong[i] * dY + adAcross[i] * dNY);
        }
        gr.fillPolygon(aiX, aiY, adAlong.length);
    }
}
