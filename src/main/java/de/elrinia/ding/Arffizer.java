package de.elrinia.ding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Joins the different data files into a common, large ARFF.
 * <p>
 * Needs path hardcoded.
 * <p>
 * Experimental code - Forgive me!
 */
public class Arffizer {

	/**
	 * Whitespace pattern.
	 */
	public static final Pattern WHITESPACE = Pattern.compile("\\s++");

	/**
	 * Pattern for matching forbidden characters in names.
	 */
	public static final Pattern NOT_ALLOWED = Pattern.compile("[,']");

	/**
	 * Minimum of members of the same fold (to 'save' degenerate folds, i.e.
	 * folds with too few members).
	 */
	public static final int MINIMUM = 7;

	/**
	 * Maps domains to fold names.
	 */
	public static final Map DOMAIN_TO_FOLD = new HashMap();

	/**
	 * Maps folds (categories, e.g. "a - mainly alpha") to folds (e.g.
	 * "alpha bundle", "2-layer sandwich", etc.).
	 * <p>
	 * (name of category of a fold -> set of folds inside the corresponding
	 * category).
	 */
	public static final Map HIERARCHICAL_FOLDS = new HashMap();

	/**
	 * Maps fold names to fold numbers.
	 */
	public static final Map NAME_TO_NUMBER = new HashMap();

	/**
	 * Count the frequency of each fold named in the training list.
	 */
	public static int[] frequency;

	/**
	 * Sets the static data structures up.
	 */
	static {
		// Any exception while reading is only printed. The maps and frequency then keep whatever
		// was filled before it, and main still runs on them.
		try {
			// maps from 'fold number' -> 'fold name'
			Map nameOfFold = new HashMap();
			// maps from 'fold name' -> 'fold category'
			Map categoryOfFold = new HashMap();
			// read in classnames
			BufferedReader read = new BufferedReader(new FileReader(
					new File(
							"/home/user/work/ML/ENDs/dingData/raw/classnames")));
			String nextLine;
			while ((nextLine = read.readLine()) != null) {
				// A classnames line is "number category word word ...". For example, "3 a alpha
				// bundle" gives fold number 3, category "a" and the name "alpha_bundle".
				String[] dataPart = WHITESPACE.split(chop(nextLine));
				// fuse fold name as in
				// "alpha bundle/2-layer sandwich" as
				// "alpha bundle_2-layer sandwich"
				StringBuffer buf = new StringBuffer();
				// Starts at 2 because columns 0 and 1 hold the number and the category.
				for (int i = 2; i < dataPart.length; i++) {
					buf.append(dataPart[i]);
					if (i < dataPart.length - 1) {
						buf.append("_");
					}
				}
				// replace commas and apostrophes
				String name = NOT_ALLOWED.matcher(buf).replaceAll("_");
				categoryOfFold.put(name, dataPart[1]);
				nameOfFold.put(new Integer(dataPart[0]), name);
				
				NAME_TO_NUMBER.put(name, new Integer(dataPart[0]));
			}
			read.close();

			// Sized by the number of classnames lines. Fold n is counted at index n-1, so fold
			// numbers must run from 1 to that count without gaps.
			frequency = new int[nameOfFold.size()];

			// go through test and training file
			read = new BufferedReader(new FileReader(new File(
					"/home/user/work/ML/ENDs/dingData/raw/list_train")));
			while ((nextLine = read.readLine()) != null) {
				// Unlike classnames, these lines are not chopped. A line with leading whitespace
				// would split into an empty first column and shift the fold number and domain
				// along.
				String[] dataPart = WHITESPACE.split(nextLine);
				int foldNumber = Integer.parseInt(dataPart[1]);
				DOMAIN_TO_FOLD.put(dataPart[2], // domain
						nameOfFold.get(new Integer(foldNumber)) // fold
				// name
				);
				// Only training domains are counted, so the MINIMUM filter here and in main uses
				// training frequencies for both outputs.
				frequency[foldNumber - 1] += 1;
			}
			read.close();

			read = new BufferedReader(new FileReader(new File(
					"/home/user/work/ML/ENDs/dingData/raw/list_test")));
			// list_test has the fold number first and the domain second, the reverse of
			// list_train. A domain listed in both ends up with its test fold, since this put comes
			// later.
			while ((nextLine = read.readLine()) != null) {
				String[] dataPart = WHITESPACE.split(nextLine);
				DOMAIN_TO_FOLD.put(dataPart[1],
						// domain
						nameOfFold.get(new Integer(dataPart[0]))
				// fold name
				);
			}
			read.close();

			// create hierarchical structure in fold data
			String category;
			// iterate domains
			for (Iterator domains = DOMAIN_TO_FOLD.keySet().iterator(); domains
					.hasNext();) {
				Object domain = domains.next();
				// every category gets an entry, but a fold is only added
				// to its category if it has at least MINIMUM members
				category = (String) categoryOfFold.get(DOMAIN_TO_FOLD
						.get(domain));
				// Every category gets a set, even when none of its folds reaches MINIMUM and the
				// set stays empty.
				if (!HIERARCHICAL_FOLDS.containsKey(category)) {
					HIERARCHICAL_FOLDS.put(category, new HashSet());
				}
				if (frequency[((Integer) NAME_TO_NUMBER.get(DOMAIN_TO_FOLD.get(domain))).intValue() - 1] >= MINIMUM) {
					((Set) HIERARCHICAL_FOLDS.get(category)).add(DOMAIN_TO_FOLD
							.get(domain));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Does the job. Reads in from the data files and puts out a big ARFF.
	 * 
	 * @param args output files for the training and the test data
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		String dataDir = "/home/user/work/ML/ENDs/dingData/raw/";
		String[] categories = new String[] { "composition", "hydrophobicity",
				"polarity", "polarizability", "secondary", "volume" };
		// Index 0 builds the training output and index 1 the test output; args[0] and args[1] name
		// the two files.
		String[] postfixes = new String[] { ".605", ".test" };
		for (int postfix = 0; postfix < postfixes.length; postfix++) {
			// data[CATEGORY][DOMAIN][ATTRIBUTE]
			String[][][] data = new String[categories.length][][];
			for (int category = 0; category < categories.length; category++) {
				BufferedReader read = new BufferedReader(new FileReader(
						new File(dataDir + categories[category]
								+ postfixes[postfix])));
				List values = new ArrayList();
				String nextLine;
				while ((nextLine = read.readLine()) != null) {
					nextLine = chop(nextLine);
					values.add(WHITESPACE.split(nextLine));
				}
				read.close();
				data[category] = new String[values.size()][];
				values.toArray(data[category]);
			}
			// Line i of every category file is taken as the same domain, so all six files need the
			// same domains in the same order. The row count comes from the composition file.
			StringBuffer[] joint = new StringBuffer[data[0].length];
			for (int category = 0; category < data.length; category++) {
				for (int domain = 0; domain < data[category].length; domain++) {
					// create a full data set from all bits of a "domain"
					// coming from the different "category" data files 
					if (joint[domain] == null) {
						joint[domain] = new StringBuffer();
					}
					for (int attribute = 0; attribute < data[category][domain].length; attribute++) {
						if (include(category, attribute)) {
							if (joint[domain].length() > 0) {
								joint[domain].append(",");
							}
							// Only category 5 passes attribute 22 through include, and it is read
							// last, so the fold label closes the row with its newline.
							if (attribute == 22) {
								// the domain is only kept if its fold has at least MINIMUM members
								if (frequency[((Integer) NAME_TO_NUMBER.get(DOMAIN_TO_FOLD.get(data[category][domain][attribute]))).intValue()-1] >= MINIMUM) {
									joint[domain].append(DOMAIN_TO_FOLD
											.get(data[category][domain][attribute]));
									joint[domain].append("\n");
								} else {
									// This empties the whole row, including the comma just
									// appended, so a domain of a rare fold is left out of the
									// data.
									joint[domain] = new StringBuffer("");
								}
							} else {
								joint[domain].append(data[category][domain][attribute]);
							}
						}
					}
				}
			}
			PrintStream write = new PrintStream(new FileOutputStream(new File(args[postfix])));
			write.println("@relation ding-dubchak-merged_" + (postfix == 0 ? "training" : "test"));
			write.println();
			// An ARFF comment line; categories with empty fold sets are skipped.
			write.print("% @hierarchy {");
			boolean comma = false;
			for (Iterator categoriesOfFolds = HIERARCHICAL_FOLDS.keySet().iterator(); categoriesOfFolds.hasNext(); ) {
				String category = (String) categoriesOfFolds.next();
				Iterator folds = ((Set) HIERARCHICAL_FOLDS.get(category)).iterator();
				boolean bracket = folds.hasNext();
				if (bracket) {
					write.print(comma ? ",{" : "{");
					comma = true;
				}
				while (folds.hasNext()) {
					write.print(folds.next());
					if (folds.hasNext()) {
						write.print(",");
					}
				}
				if (bracket) {
					write.print("}");
				}
			}
			write.println("}");
			write.println();
			// write attributes
			for (int i = 1; i <= 20; i++) {
				write.println("@attribute composition"+i+" real");
			}
			// The length column is composition attribute 20, giving 21 composition columns. With
			// 21 columns for each of the other five files, the header has 126 columns plus the
			// fold, matching include.
			write.println("@attribute length real");
			for (int i = 1; i < categories.length; i++) {
				for (int j = 1; j <= 21; j++) {
					write.println("@attribute "+categories[i]+j+" real");
				}
			}
			write.print("@attribute fold {");
			// The same HashMap is iterated unchanged, so the fold order matches the hierarchy
			// line, and a comma goes before every fold but the first.
			comma = false;
			for (Iterator categoriesOfFolds = HIERARCHICAL_FOLDS.keySet().iterator(); categoriesOfFolds.hasNext(); ) {
				for (Iterator folds = ((Set) HIERARCHICAL_FOLDS.get(categoriesOfFolds.next())).iterator(); folds.hasNext(); ) {
					if (comma) {
						write.print(",");
					}
					write.print(folds.next());
					comma = true;
				}
			}
			write.print("}");
			write.println();
			write.println();
			write.println("@data");
			for (int i = 0; i < joint.length; i++) {
				// Each row already ends in a newline or is empty, hence print rather than println.
				write.print(joint[i].toString());
			}
			write.flush();
			write.close();
		}
	}

	/**
	 * Which attributes to include.
	 * 
	 * @param category index of the data file category
	 * @param attribute index of the attribute within a line
	 * @return whether the attribute is written to the ARFF
	 */
	public static boolean include(int category, int attribute) {
		// Attributes 0 to 20 are taken from every file, and category 5 adds only attribute 22.
		// Attribute 21 is never written.
		return (attribute < 21 /* all compositions */
		|| (category == 5 && (attribute <= 20 /* volume */
				|| attribute == 22 /* instance name */
				)));
	}

	/**
	 * Removes leading whitespace from the line.
	 * 
	 * @param line to be trimmed
	 * @return the trimmed line
	 */
	private static String chop(String line) {
		// Leading whitespace would make split return an empty first element; replaceFirst removes
		// just that leading run.
		if (line.startsWith(" ") || line.startsWith("\t")) {
			return WHITESPACE.matcher(line).replaceFirst("");
		}
		return line;
	}
}
