package berkeley.phasors;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// ***************************************************************************
// ***************************************************************************
//
//    Desc:   The program's window: the RotatingPhasors canvas in the centre
//            and a SinusoidParams panel at the side, whose values are handed
//            to the canvas each time the panel fires an ActionEvent.
//
// ***************************************************************************
public class Phasors extends Frame implements ActionListener
{
    /**
     * The panel has four rows, so presets and applied values hold at most four sinusoids.
     */
    SinusoidParams  m_spParams  = new SinusoidParams(4);
    RotatingPhasors m_rpPhasors = new RotatingPhasors();

    public Phasors()
    {
        super("Rotating Phasors");
        setLayout(new BorderLayout());
        add(m_rpPhasors, "Center");
        add(m_spParams, "East");
        setSize(800, 600);

        // Odd harmonics of 0.2 Hz with amplitudes 1, 1/3 and 1/5 sum towards a square wave.
        m_spParams.addPreset("Square", preset(new double[] { 0.2, 0.6, 1.0 },
                                              new double[] { 1.0, 1.0 / 3.0, 1.0 / 5.0 }, -90.0));
        // Two equal sinusoids 0.1 Hz apart beat with a period of 10 s.
        m_spParams.addPreset("Beats", preset(new double[] { 1.0, 1.1 },
                                             new double[] { 1.0, 1.0 }, 0.0));
        m_spParams.addActionListener(this);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) { System.exit(0); }
        });
    }

    // Sinusoids in Hz and raw amplitudes, all on, with one phase in degrees
    SinusoidValues preset(double[] adHertz, double[] adAmplitude, double dPhase)
    {
        // This is sized to the panel, so both arrays must be the same length and no longer than
        // four. Rows past them keep their constructed values.
        SinusoidValues sv = new SinusoidValues(m_spParams.getMaxSinusoidCount());
        sv.m_iFrequencyType = SinusoidValues.HERTZ;
        sv.m_iAmplitudeType = SinusoidValues.RAW;
        for (int i = 0; i < adHertz.length; i++)
        {
            sv.m_iState[i]      = SinusoidValues.ON;
            sv.m_dFrequency[i]  = adHertz[i];
            sv.m_dAmplitude[i]  = adAmplitude[i];
            sv.m_dPhase[i]      = dPhase;
        }
        return sv;
    }

    // Hands the sinusoids that are on to the canvas, in radians per
    // millisecond (its time runs in milliseconds) and radians
    public void actionPerformed(ActionEvent e)
    {
        SinusoidValues sv = m_spParams.getSinusoid();
        // The units are fixed here whatever the panel is showing, so the canvas always gets Hz,
        // raw amplitudes and radians.
        sv.convertFrequencyType(SinusoidValues.HERTZ);
        sv.convertAmplitudeType(SinusoidValues.RAW);
        sv.convertPhaseType(SinusoidValues.RADIANS);

        int n = sv.m_iState.length;
        double[] adFrequency = new double[n];
        PolarDouble[] pdPhasor = new PolarDouble[n];
        // Rows that are on are packed to the front, so the canvas must read only the first iCount
        // entries.
        int iCount = 0;
        for (int i = 0; i < n; i++)
        {
            if (sv.m_iState[i] != SinusoidValues.ON) continue;
            // For example, 2 Hz becomes 2 * pi * 2 / 1000, about 0.01257 rad/ms.
            adFrequency[iCount] = 2 * Math.PI * sv.m_dFrequency[i] / 1000.0;
            pdPhasor[iCount++] = new PolarDouble(sv.m_dAmplitude[i], sv.m_dPhase[i]);
        }
        m_rpPhasors.setSinusoids(adFrequency, pdPhasor, iCount);
    }

    public static void main(String[] args)
    {
        Phasors frame = new Phasors();
        frame.setVisible(true);
        frame.m_rpPhasors.startAnimation();
    }
}
