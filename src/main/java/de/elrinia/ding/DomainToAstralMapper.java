package de.elrinia.ding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Experimental code to convert between domain names and ASTRAL names (for SCOP fold assignments).
 * 
 * Forgive me!
 */
public class DomainToAstralMapper {

  /**
   * Whitespace pattern.
   */
  public static final Pattern WHITESPACE = Pattern.compile("\\s++");

  /**
   * Digit pattern.
   */
  public static final Pattern DIGIT = Pattern.compile("\\d");
  
  /**
	 * Extract the domain names from the ENDs input data files.
	 * 
	 * @param in
	 *            reading a data file
	 * @return the list of domain names
	 */
	public static String[] domains(InputStream in) throws IOException {
		List all = new ArrayList();
		BufferedReader read = new BufferedReader(new InputStreamReader(in));
		String nextLine;
		while ((nextLine = read.readLine()) != null) {
			// The last column of each line is taken as the domain name: the name of a one-name
			// line, or the id that ends a line of the ENDs data files.
			String[] columns = WHITESPACE.split(chop(nextLine));
			all.add(columns[columns.length - 1]);
		}
		read.close();
		String[] result = new String[all.size()];
		all.toArray(result); 
		return result;
	}

	/**
	 * Just extract the ASTRAL ids from every line of an astral list file, skipping comments.
	 * @param in reading an ASTRAL list file
	 * @return the list of ASTRAL ids
	 */
	public static String[] astralIDs(InputStream in) throws IOException {
		List all = new ArrayList();
		BufferedReader read = new BufferedReader(new InputStreamReader(in));
		String nextLine;
		while ((nextLine = read.readLine()) != null) {
			// Lines starting with "#" are comments; the id is the first whitespace-separated
			// column.
			if (!nextLine.startsWith("#")) {
		      all.add(WHITESPACE.split(nextLine)[0]);
			}
		}
		read.close();
		String[] result = new String[all.size()];
		all.toArray(result); 
		return result;
	}

	/**
	 * Maps from domain IDs to ASTRAL IDs.
	 * <p>
	 * Domain IDs are needed for the ENDs dataset, ASTRAL IDs e.g. for the SCOP assignment.
	 * 
	 * @param domains the domain IDs
	 * @param astrals the ASTRAL IDs
	 * @return a map <code>domainID->ASTRAL_ID</code>
	 */
	public static Map domainToAstral(String[] domains, String[] astrals) {
		// my assumption is that every domain ID is a substring of (exactly one?) ASTRAL ID;
		// hashing should therefore not work here, therefore we have to do some smarter (or better not so smart) mapping
		
		Map result = new HashMap(domains.length);
		
		// Every ASTRAL id is scanned for each domain, so the cost grows as domains times ids.
		for (int d = 0; d < domains.length; d++) {
			boolean mapped = false;
			// The query is the domain name from its first digit on, in lower case, so both
			// D1A6HA_ and 1a6ha_ give 1a6ha_.
			Matcher digit = DIGIT.matcher(domains[d]);
			String query = (digit.find() ? domains[d].substring(digit.start()) : domains[d]).toLowerCase();
			for (int a = 0; a < astrals.length && !mapped; a++) {
				// The ASTRAL id's first character is ignored, and the query must be a prefix of
				// the rest. Each id needs at least one character or substring throws. The first
				// match in file order wins.
				if (astrals[a].substring(1).startsWith(query)) { // the first character is removed
					result.put(domains[d], astrals[a]);
					mapped = true;
				}
			}
			// Unmatched domains are reported on stderr and left out of the map.
			if (!mapped) {
				System.err.println(domains[d]+" - "+query);
			}
		}
		
		return result;
	}

	/**
	 * Removes leading whitespace from the line.
	 * 
	 * @param line to be trimmed
	 * @return the trimmed line
	 */
	protected static String chop(String line) {
		if (line.startsWith(" ") || line.startsWith("\t")) {
			return WHITESPACE.matcher(line).replaceFirst("");
		}
		return line;
	}

	public static String mapToString(Map domainToAstral) {
		StringBuffer buf = new StringBuffer();
		// Writes one "domain=astral" line per entry, in HashMap order rather than input order.
		for (Iterator domains = domainToAstral.keySet().iterator(); domains.hasNext();) {
			String dom = (String) domains.next();
			buf.append(dom);
			buf.append('=');
			buf.append((String) domainToAstral.get(dom));
			buf.append('\n');
		}
		return buf.toString();
	}

	/**
	 * Maps ASTRAL domains names to ASTRAL/SCOP assignment names.
	 * <p>
	 * ASTRAL (ENDs) domain names look like this: <code>D1A6HA_</code>
	 * <p>
	 * ASTRAL assignments names may look like this: <code>d1a6ha_</code>
	 *
	 * @param args[0] should be a file with the ENDs domain names (i.e. one domain name per line)
	 * @param args[1] should be a (possibly large) ASTRAL assignment file
	 * @throws IOException
	 */
	public static void main(String[] args) throws IOException {
		// args[0] is read by domains and args[1] by astralIDs.
		String[] domainsENDs = domains(new FileInputStream(new File(args[0])));
		String[] astralIds = astralIDs(new FileInputStream(new File(args[1])));
		Map domainsASTRAL = domainToAstral(domainsENDs, astralIds);
		System.out.println(mapToString(domainsASTRAL));
	}
}
