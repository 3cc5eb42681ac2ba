package berkeley.phasors;

// ***************************************************************************
// ***************************************************************************
//
//    Desc:   Holds an animation loop to a set frame rate: each delay() sleeps
//            whatever is left of one frame period since the previous frame,
//            and keeps a running average of the measured frame period in
//            milliseconds for stepping the animation's time.
//
// ***************************************************************************
class SmoothDelay
{
    double  m_dPeriod;              // target frame period in milliseconds
    double  m_dAveragePeriod;       // smoothed measured period in milliseconds
    double  m_dSmoothing = 0.1;     // weight of each new measurement
    long    m_lLastFrame;           // time of the previous frame in nanoseconds

    public SmoothDelay(double dFramesPerSecond)
    {
        m_dPeriod = 1000.0 / dFramesPerSecond;
        init();
    }

    public void init()
    {
        m_dAveragePeriod = m_dPeriod;
        m_lLastFrame = System.nanoTime();
    }

    public void delay()
    {
        long lWait = m_lLastFrame + (long)(m_dPeriod * 1e6) - System.nanoTime();
        if (lWait > 0)
        {
            try {
                Thread.sleep(lWait / 1000000, (int)(lWait % 1000000));
            } catch (InterruptedException e) {
            }
        }
        long lNow = System.nanoTime();
        m_dAveragePeriod += m_dSmoothing * ((lNow - m_lLastFrame) / 1e6 - m_dAveragePeriod);
        m_lLastFrame = lNow;
    }

    public double getAveragePeriod()
    {
        return m_dAveragePeriod;
    }
}
