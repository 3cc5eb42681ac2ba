/*
 * Runs a delay set to 50 frames per second, so 20 ms frames, and checks its timing.
 */
package berkeley.phasors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SmoothDelayTest
{
    @Test
    public void delaysHoldTheFramePeriod() throws InterruptedException
    {
        SmoothDelay sd = new SmoothDelay(50.0);
        long lStart = System.nanoTime();
        sd.init();
        for (int i = 0; i < 5; i++)
            sd.delay();
        // Five frames must take at least 99 ms.
        assertTrue((System.nanoTime() - lStart) / 1e6 >= 5 * 20.0 - 1.0);
        assertEquals(20.0, sd.getAveragePeriod(), 10.0);
        // a slow frame raises the measured average
        double dBefore = sd.getAveragePeriod();
        Thread.sleep(100);
        sd.delay();
        // A 100 ms frame, at weight 0.1, lifts the average by about 8 ms.
        assertTrue(sd.getAveragePeriod() > dBefore + 2.0);
    }
}
