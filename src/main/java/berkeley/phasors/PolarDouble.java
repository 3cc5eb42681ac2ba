package berkeley.phasors;

// ***************************************************************************
// ***************************************************************************
//
//  Desc:   Stores a double-precision polar vector in the form of a length,
//          r, and angle, theta, and provides functions to set values either
//          directly or from RectDouble vectors.
//
// ***************************************************************************
class PolarDouble
{
    /**
     * Radians, as Math.atan2 produces and the callers pass to Math.cos.
     */
    public double r;
    public double theta;

    public PolarDouble()
    {
        r = 0.0;
        theta = 0.0;
    }

    public PolarDouble(double dR, double dTheta)
    {
        setValues(dR,dTheta);
    }

    public PolarDouble(RectDouble vVect)
    {
        setValues(vVect);
    }

    public PolarDouble(PolarDouble pvVect)
    {
        setValues(pvVect);
    }

    public void setValues(double dR, double dTheta)
    {
        r = dR;
        theta = dTheta;
    }

    public void setValues(RectDouble vVect)
    {
        // r is never negative, and atan2 puts theta in radians within -pi..pi; (3, 4) gives r = 5
        // and theta ≈ 0.927, and (0, 0) gives r = 0 with theta 0.
        r = Math.sqrt(vVect.x*vVect.x + vVect.y*vVect.y);
        theta = Math.atan2(vVect.y, vVect.x);
    }

    public void setValues(PolarDouble pvVect)
    {
        r = pvVect.r;
        theta = pvVect.theta;
    }
}
