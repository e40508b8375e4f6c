package de.elrinia.proteinfeatures.parser;

/**
 * <p>
 * Class providing a set of rules to translate and interpret a dssp-code.<br>
 * Translation is made by {@link #translateSS()} and interpretation by {@link #interpretSS()}.
 * Translation is always performed, interpretation is optional.
 * </p>
 *
 */
public class DSSPInterpreter {

	private char[] ss;

	/**
	 * Constructs a DSSPInterpreter object for the given secondary structure sequence.
	 * @param sequence the secondary structure sequence
	 * @throws IllegalArgumentException if some non-DSSP/non-PDB character occurs
	 */
	public DSSPInterpreter(String sequence) throws IllegalArgumentException{
		// Upper-casing first lets lower-case codes pass the translation.
		ss = sequence.toUpperCase().toCharArray();
		// Runs in the constructor, so ss holds only H, E and C afterwards; interpretSS relies on
		// that.
		translateSS();
	}

	/**
	 * Constructs a DSSPInterpreter object for the given secondary structure sequence.
	 * The sequence is translated in any case. If switch interpret is true, the
	 * {@link #interpretSS()} method ist called additionaly.
	 * @param sequence the secondary structure sequence
	 * @param interpret switch to indicate if interpretation is made additionaly to translation
	 * @throws IllegalArgumentException if some non-DSSP/non-PDB character occurs
	 */
	public DSSPInterpreter(String sequence, boolean interpret){
		this(sequence);
		if(interpret){
			interpretSS();
		}
	}

	/**
	 * Translates a secondary structure code into just H's (alpha-helices), E's (beta-strands) and C's (other structure) for the 
	 * given secondary structure sequence.<br>
	 * H, G, I -&gt; H<br>
	 * E, B -&gt; E<br>
	 * S, T, C, blank, _ -&gt; C
	 * @throws IllegalArgumentException if some non-DSSP/non-PDB character occurs
	 */
	protected void translateSS() throws IllegalArgumentException{
		for(int i=0; i<ss.length; i++){
			switch(ss[i]){
				case 'H':
				case 'G':
				case 'I': ss[i]='H';
						break;

				case 'E':
				case 'B': ss[i]='E';
						break;

				case 'S':
				case 'T':
				case 'C':
				case ' ':
				case '_': ss[i]='C';
						break;
				default: throw new IllegalArgumentException("Unusual ss code: "+ss[i]+" at "+i+".");
			}
		}
	}

	/**
	 * Interprets the given secondary sequence on the basis of some fixed heuristic rules
	 * for groups of secondary structure elements occurring in the given sequence:<br>
	 * Group of alpha-helices of length smaller 5 -> coil<br>
	 * Group of beta-strands of length smaller 3 -> coil<br>
	 */
	protected void interpretSS(){
		// Short runs become coil, e.g. "CHHHHCEEC" gives "CCCCCCCCC": the H run has length 4
		// (below 5) and the E run length 2 (below 3). A run of five H stays as it is.
		int len = 0;
		for (int i=0; i < ss.length; i++){
			if(ss[i] == 'H'){
				len = checkFor('H', i);
				if(len < 5){
					setCoil(i, len);
				}
				// Jumps to the last element of the run, so the loop's i++ lands on the first
				// element after it. len is at least 1.
				i += len - 1;
			}
			else if(ss[i] == 'E'){
				len = checkFor('E', i);
				if(len < 3){
					setCoil(i, len);
				}
				i += len - 1;
			}
		}
	}

	/**
	 * Replaces the given number of elements beginning at the start position
	 * by 'C's.
	 * @param start the start position
	 * @param length the number of elements to replace
	 */
	protected void setCoil(int start, int length){
		for(int j=0; j < length; j++){
			ss[start+j] = 'C';
		}
	}

	/**
	 * Counts the continuous occurrence of the given symbol on
	 * the given postion.
	 * @param symbol the symbol to search for
	 * @param start the position to start
	 * @return the length of the found continuous sequence of symbols
	 */
	protected int checkFor(char symbol, int start){
		// The caller has already matched ss[start], so counting starts at start+1 and the result
		// is at least 1.
		int i=start+1;
		for(; i < ss.length && ss[i] == symbol; i++){}
		return i-start;
	}

	/**
	 * Returns the interpreted sequence.
	 * @return String the interpreted sequence.
	 */
	public String getSS(){
		// Returns a copy, so later changes to ss do not affect it.
		return new String(ss);
	}
}
