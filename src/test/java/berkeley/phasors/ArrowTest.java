/*
 * Draws an arrow of length 30 from the centre of a black 100 by 100 image and checks one pixel on
 * it and one behind its base.
 */
package berkeley.phasors;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ArrowTest
{
    BufferedImage m_biImage = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);

    int drawAndRead(PolarDouble vect, int x, int y)
    {
        Graphics gr = m_biImage.getGraphics();
        gr.setColor(Color.white);
        new Arrow(5.0, 15.0, 13.0).drawArrow(gr, new RectDouble(50, 50), vect);
        return m_biImage.getRGB(x, y) & 0xffffff;
    }

    @Test
    public void pointsUpForQuarterTurnWithYUp()
    {
        // At a quarter turn the arrow runs up to y 20, with its head starting near y 33, so y 30
        // lies in the head and y 70, below the base, stays black.
        assertEquals(0xffffff, drawAndRead(new PolarDouble(30.0, Math.PI / 2), 50, 30));
        assertEquals(0, m_biImage.getRGB(50, 70) & 0xffffff);
    }

    @Test
    public void negativeLengthPointsLeft()
    {
        assertEquals(0xffffff, drawAndRead(new PolarDouble(-30.0, 0.0), 25, 50));
        assertEquals(0, m_biImage.getRGB(75, 50) & 0xffffff);
    }
}
