package berkeley.phasors;

// ***************************************************************************
// ***************************************************************************
//
//  Desc:   Stores a double-precision rectangular vector in the form of two
//          coordinates, x and y, and provides functions to set values either
//          directly or from polar vectors (PolarDouble).
//
// ***************************************************************************
class RectDouble
{
    public double x;
    public double y;

    public RectDouble()
    {
        x = 0.0;
        y = 0.0;
    }

    public RectDouble(double u, double v)
    {
        setValues(u,v);
    }

    public RectDouble(RectDouble vVect)
    {
        setValues(vVect);
    }

    public RectDouble(PolarDouble pvVect)
    {
        setValues(pvVect);
    }

    public void setValues(double u, double v)
    {
        x = u;
        y = v;
    }

    public void setValues(RectDouble vVect)
    {
        x = vVect.x;
        y = vVect.y;
    }

    public void setValues(PolarDouble pvVect)
    {
        x = pvVect.r * Math.cos(pvVect.theta);
        y = pvVect.r * Math.sin(pvVect.theta);
    }
}
