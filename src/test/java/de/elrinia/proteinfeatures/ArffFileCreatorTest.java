/*
 * Runs ArffFileCreator.main on small inputs written to the working directory and compares the ARFF
 * text written, plus one direct SSDistribution call. The helpers are shared with the other test
 * classes: arff writes the properties, removes any old test.arff and passes -prop and -out ahead
 * of the caller's arguments, and data returns the text after the @data line.
 */
package de.elrinia.proteinfeatures;

import de.elrinia.proteinfeatures.attributeAssigner.distribution.SSDistribution;
import de.elrinia.proteinfeatures.protein.Protein;
import de.elrinia.proteinfeatures.protein.ScopID;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ArffFileCreatorTest {

  /**
   * Each entry is a header with id and SCOP code, an AS sequence and an SS line where _ counts as
   * coil; the last code has only three levels.
   */
  public static final String ASTRAL = "> d1aaaa_ a.1.1.1\nAS AAGC\nSS HHHH\n\n"
      + "> d1bbba_ a.1.2.1\nAS MKTAYIAK\nSS HHHH__EE\n\n"
      + "> d2ccca_ b.1.1.1\nAS GLSD\nSS _EE_\n\n"
      + "> d9bad__ z.9.9\nAS KK\nSS __\n";

  /**
   * Writes the given text to a file of the given name in the working directory.
   */
  public static String write(String name, String text) throws Exception {
    File file = new File(name);
    // Creates parent directories so names such as dingData/raw/x work; a bare name has no parent.
    if (file.getParentFile() != null) file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
    return file.getPath();
  }

  /**
   * Runs ArffFileCreator.main with the given properties, further arguments and -out, and returns
   * the ARFF written, or null if none was written.
   */
  public static String arff(String properties, String... args) throws Exception {
    File out = new File("test.arff");
    // Deleting first makes a call that writes nothing return null instead of stale output.
    out.delete();
    // copyOf pads the four fixed arguments with nulls to the full length, which arraycopy then
    // fills with args.
    String[] call = Arrays.copyOf(new String[]{"-prop", write("test.properties", properties), "-out", out.getPath()}, args.length + 4);
    System.arraycopy(args, 0, call, 4, args.length);
    ArffFileCreator.main(call);
    return out.exists() ? Files.readString(out.toPath()) : null;
  }

  public static String data(String arff) {
    // 6 is the length of "@data\n".
    return arff.substring(arff.indexOf("@data\n") + 6);
  }

  @Test
  public void astralFileToArffAtScopLevel() throws Exception {
    String arff = arff("ATTRIBUTES=SSComposition,ProteinLength\nSCOPLEVEL=FOLD\n", "-in", write("astral.txt", ASTRAL));
    // FOLD gives Level=1 and two-level class labels a.1 and b.1.
    assertTrue(arff.startsWith("@relation Attributes=SSComposition_ProteinLength_Level=1\n% @hierarchy {{a.1},{b.1}}\n"));
    assertTrue(arff.contains("@attribute SS_Composition_C real\n@attribute SS_Composition_E real\n@attribute SS_Composition_H real\n"
        + "@attribute ProteinLength real\n@attribute scop {a.1,b.1}\n"));
    // d1bbba_ has the SS line HHHH__EE; the invalid z.9.9 entry is left out
    assertEquals("0.0,0.0,1.0,4.0,a.1\n0.25,0.25,0.5,8.0,a.1\n0.5,0.5,0.0,4.0,b.1\n", data(arff));
  }

  @Test
  public void autoCorrelation() throws Exception {
    String arff = arff("ATTRIBUTES=AutoCorrelationFunction\nAAINDICES=OobatakeOoi\nMVALUES=2\nSCOPLEVEL=CLASS\n",
        "-in", write("astral.txt", "> d1aaaa_ a.1.1.1\nAS AAL\nSS HHH\n"));
    assertTrue(arff.contains("@attribute OobatakeOoi_m=1 real\n@attribute OobatakeOoi_m=2 real\n"));
    String[] row = data(arff).trim().split(",");
    // AAL has two neighbour pairs at distance 1 and one at distance 2; each value is the mean of
    // the index-value products over those pairs.
    assertEquals((-9.475 * -9.475 + -9.475 * -15.728) / 2, Double.parseDouble(row[0]), 1e-9);
    assertEquals(-9.475 * -15.728, Double.parseDouble(row[1]), 1e-9);
    assertEquals("a", row[2]);
  }

  @Test
  public void motifCounts() throws Exception {
    String motifs = write("motifs.properties", "maximum=3\nd1aaaa_=1,3,3\nd1bbba_=\nd2ccca_=2\n");
    String arff = arff("ATTRIBUTES=MotifAssigner\nMOTIF_MAP=" + motifs + "\nSCOPLEVEL=CLASS\n", "-in", write("astral.txt", ASTRAL));
    assertTrue(arff.contains("@attribute motif_1 real\n@attribute motif_2 real\n@attribute motif_3 real\n"));
    // Each listed number counts per occurrence, so 1,3,3 gives motif_1 = 1 and motif_3 = 2; an
    // empty entry gives zeros.
    assertEquals("1.0,0.0,2.0,a\n0.0,0.0,0.0,a\n0.0,1.0,0.0,b\n", data(arff));
  }

  @Test
  public void minimumSupportOptionWinsOverProperty() throws Exception {
    // -minsup 2 overrides MINSUPPORT=3; class b has one protein and is dropped, class a has two
    // and stays.
    String arff = arff("ATTRIBUTES=ProteinLength\nSCOPLEVEL=CLASS\nMINSUPPORT=3\n", "-in", write("astral.txt", ASTRAL), "-minsup", "2");
    assertTrue(arff.startsWith("@relation Attributes=ProteinLength_Level=0_MinimumSupport=2\n% @hierarchy {a}\n"));
    assertTrue(arff.contains("@attribute scop {a}\n"));
    assertEquals("4.0,a\n8.0,a\n", data(arff));
  }

  @Test
  public void wrongCallsPrintUsageAndNoArff() throws Exception {
    String in = write("astral.txt", ASTRAL);
    PrintStream err = System.err;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setErr(new PrintStream(buffer, true));
    try {
      new File("test.arff").delete();
      ArffFileCreator.main(new String[]{"-in", in, "-out", "test.arff"});
      // A missing -prop goes to System.err with the usage and no file, while unknown options and
      // missing values below escape main as IllegalArgumentException.
      assertTrue(buffer.toString().contains("Missing option -prop\nUsage: java " + ArffFileCreator.class.getName()));
      // Each usage line is two spaces, the option name, a space and its description.
      assertTrue(buffer.toString().contains("  -prop <filename>property-file\n"));
      assertTrue(!new File("test.arff").exists());
      // An invalid SCOP level also leaves no ARFF and prints the usage.
      assertNull(arff("ATTRIBUTES=ProteinLength\nSCOPLEVEL=GENUS\n", "-in", in));
      assertTrue(buffer.toString().contains("Invalid scop-level.\nUsage: "));
    } finally {
      System.setErr(err);
    }
    try {
      arff("ATTRIBUTES=ProteinLength\nSCOPLEVEL=CLASS\n", "-in", in, "-x", "1");
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(e.getMessage().startsWith("Unknown option: -x\nUsage: "));
    }
    try {
      arff("ATTRIBUTES=ProteinLength\nSCOPLEVEL=CLASS\n", "-in");
      fail();
    } catch (IllegalArgumentException e) {
      assertTrue(e.getMessage().startsWith("Missing value for option -in\nUsage: "));
    }
    assertTrue(!new File("test.arff").exists());
  }

  @Test
  public void distributionFillsEveryThresholdAnOccurrenceReaches() {
    // groups C, E, H: C absent, E four times at indices 0, 1, 3, 4, H once at index 2
    String[] values = new SSDistribution().getAttribute(new Protein("d1", new ScopID("a.1.1.1"), "AAAAA", "EEHEE"));
    // Five values for each of C, E and H. E sits at positions (index + 1) / 5 of 0.2, 0.4, 0.8 and
    // 1.0, and its values take the first twice, then each in turn; the lone H at 0.6 fills all
    // five and absent C gives zeros.
    assertArrayEquals(new String[]{"0.0", "0.0", "0.0", "0.0", "0.0", "0.2", "0.2", "0.4", "0.8", "1.0",
        "0.6", "0.6", "0.6", "0.6", "0.6"}, values);
  }
}
