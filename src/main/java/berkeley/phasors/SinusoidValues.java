package berkeley.phasors;

public class SinusoidValues {
    public int m_iFrequencyType;    // current frequency type
    public int m_iAmplitudeType;    // current amplitude type
    public int	m_iPhaseType;	    // current phase type
    public int[] m_iState;
    public double[] m_dFrequency;
    public double[] m_dAmplitude;
    public double[] m_dPhase;
    public double m_dFrequencyScale;
    public double m_dAmplitudeScale;    
    
    // sinusoid state values
    public static final int CLEAR = 0;
    public static final int ON = 1;
    public static final int OFF = 2;
    
    // sinusoid type values
    public static final int RELATIVE = 3;
    public static final int HERTZ = 4;
    public static final int MILLIHERTZ = 5;
    public static final int RAW = 6;
    public static final int DEGREES = 7;
    public static final int RADIANS = 8;
    public static final int UNIT_RADIANS = 9;
    
    // cannot initialize anything in this case
    protected SinusoidValues()
    {
    }
    
    public SinusoidValues(int n)
    {
	this();

	m_iFrequencyType = RELATIVE;
	m_iAmplitudeType = RELATIVE;
	m_iPhaseType = DEGREES;
	m_dFrequencyScale = 1.0;
	m_dAmplitudeScale = 1.0;
	
	m_iState = new int[n];
	m_dFrequency = new double[n];
	m_dAmplitude = new double[n];
	m_dPhase = new double[n];
	
	for (int i = 0; i < n; i++) {
	    m_iState[i] = CLEAR;
	}
    }

    public SinusoidValues(SinusoidValues sv)
    {
	this();
	int n = sv.m_dFrequency.length;
	m_iState = new int[n];
	m_dFrequency = new double[n];
	m_dAmplitude = new double[n];
	m_dPhase = new double[n];
	
	setValues(sv);
    }
   
    public void setValues(SinusoidValues sv)
    {
	clearValues();
	
	m_iFrequencyType = sv.m_iFrequencyType; 
	m_iAmplitudeType = sv.m_iAmplitudeType;
	m_iPhaseType = sv.m_iPhaseType;
	m_dFrequencyScale = sv.m_dFrequencyScale;
	m_dAmplitudeScale = sv.m_dAmplitudeScale;
	
	int l = Math.min(m_dFrequency.length, sv.m_dFrequency.length);
	for (int i = 0; i < l; i++) {
	    m_iState[i] = sv.m_iState[i];
	    m_dFrequency[i] = sv.m_dFrequency[i];
	    m_dAmplitude[i] = sv.m_dAmplitude[i];
	    m_dPhase[i] = sv.m_dPhase[i];
	}
    }
    
    public void clearValues()
    {
	m_iFrequencyType = RELATIVE; 
	m_iAmplitudeType = RELATIVE;
	m_iPhaseType = DEGREES;
	m_dFrequencyScale = 1.0;
	m_dAmplitudeScale = 1.0;
	
	for (int i = 0; i < m_iState.length; i++) {
	    m_iState[i] = CLEAR;
	    m_dFrequency[i] = 0;
	    m_dAmplitude[i] = 0;
	    m_dPhase[i] = 0;
	}
    }
    
    // convert to requested frequency format
    public void convertFrequencyType(int type)
    {
	// first convert values back to HERTZ
	switch (m_iFrequencyType)
	{
	default:
	    break;
	case RELATIVE:
	    for (int i = 0; i < m_dFrequency.length; i++) {
		m_dFrequency[i] *= m_dFrequencyScale;
	    }
	    m_iFrequencyType = HERTZ;
	    break;
	case HERTZ:
	    break;
	case MILLIHERTZ:
	    for (int i = 0; i < m_dFrequency.length; i++) {
		m_dFrequency[i] /= 1000;
	    }
	    m_iFrequencyType = HERTZ;
	    break;
	}
	// next convert the new format requested 
	if (type != HERTZ)
	{
	    switch (type)
	    {
	    default:
		break;
	    case RELATIVE:
		// must find scaling factor and adjust
		m_dFrequencyScale = 0.0;
		for (int i = 0; i < m_dFrequency.length; i++) {
		    if (Math.abs(m_dFrequency[i]) > m_dFrequencyScale) {
			m_dFrequencyScale = Math.abs(m_dFrequency[i]);
		    }
		}
		// only scale if we have to
		if (m_dFrequencyScale != 0) {
		    for (int i = 0; i < m_dFrequency.length; i++) {
			m_dFrequency[i] /= m_dFrequencyScale;
		    }
		}
		m_iFrequencyType = RELATIVE;
		break;
	    case MILLIHERTZ:
		for (int i = 0; i < m_dFrequency.length; i++) {
		    m_dFrequency[i] *= 1000;
		}
		m_iFrequencyType = MILLIHERTZ;
		break;
	    }
	    // type is HERTZ at this point
	}
    }    

    // convert to requested amplitude format
    public void convertAmplitudeType(int type)
    {
	// first convert values back to RAW
	switch (m_iAmplitudeType)
	{
	default:
	    break;
	case RAW:
	    break;
	case RELATIVE:
	    for (int i = 0; i < m_dAmplitude.length; i++) {
		m_dAmplitude[i] *= m_dAmplitudeScale;
	    }
	    m_iAmplitudeType = RAW;
	    break;
	}
	// next convert the new format requested 
	if (type != RAW)
	{
	    switch (type)
	    {
	    default:
		break;
	    case RELATIVE:
		// must find scaling factor and adjust
		m_dAmplitudeScale = 0.0;
		for (int i = 0; i < m_dAmplitude.length; i++) {
		    if (Math.abs(m_dAmplitude[i]) > m_dAmplitudeScale) {
			m_dAmplitudeScale = Math.abs(m_dAmplitude[i]);
		    }
		}
		// only scale if we have to
		if (m_dAmplitudeScale != 0) {
		    for (int i = 0; i < m_dAmplitude.length; i++) {
			m_dAmplitude[i] /= m_dAmplitudeScale;
		    }
		}
		m_iAmplitudeType = RELATIVE;
		break;
	    }
	    // type is RAW at this point 

	    // @@@@ might add aDB conversions for amplitude
	    // +20*log10(A)
	}
    }    

    // convert to requested phase format
    public void convertPhaseType(int type)
    {
	// first convert values back to UNIT_RADIANS
	switch (m_iPhaseType)
	{
	default:
	    break;
	case UNIT_RADIANS:
	    break;
	case RADIANS:
	    for (int i = 0; i < m_dPhase.length; i++) {
		m_dPhase[i] /= (2 * Math.PI);
	    }
	    m_iPhaseType = UNIT_RADIANS;
	    break;
	case DEGREES:
	    for (int i = 0; i < m_dPhase.length; i++) {
		m_dPhase[i] /= 360.;
	    }
	    m_iPhaseType = UNIT_RADIANS;
	    break;
	}
	// next convert the new format requested 
	if (type != UNIT_RADIANS)
	{
	    switch (type)
	    {
	    default:
		break;
	    case RADIANS:
		for (int i = 0; i < m_dPhase.length; i++) {
		    m_dPhase[i] *= (2 * Math.PI);
		}
		m_iPhaseType = RADIANS;
		break;
	    case DEGREES:
		for (int i = 0; i < m_dPhase.length; i++) {
		    m_dPhase[i] *= 360.;
		}
		m_iPhaseType = DEGREES;
		break;
	    }
	    // type is UNIT_RADIANS at this point
	}
    }    

}
