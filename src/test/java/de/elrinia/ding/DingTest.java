/*
 * Runs three Ding-Dubchak tools on small files written to the working directory and checks their
 * text output: ArffFileCreator reading category data, Arffizer merging category files, and
 * DomainToAstralMapper. The helpers write, arff and data come from ArffFileCreatorTest, and line
 * builds every category row.
 */
package de.elrinia.ding;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

import static de.elrinia.proteinfeatures.ArffFileCreatorTest.ASTRAL;
import static de.elrinia.proteinfeatures.ArffFileCreatorTest.arff;
import static de.elrinia.proteinfeatures.ArffFileCreatorTest.data;
import static de.elrinia.proteinfeatures.ArffFileCreatorTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DingTest {

  public static final String[] CATEGORIES = {"composition", "hydrophobicity", "polarity", "polarizability", "secondary", "volume"};

  /**
   * A line of a Ding-Dubchak data file: 21 values (20 and the length for composition), the fold
   * number except for composition, and the id.
   */
  private static String line(String category, int fold, String id) {
    // For fold 3 outside composition this yields " 3.0 3.1 ... 3.19 3.20 3 id", so each column can
    // be told apart; composition ends with the length 100 and no fold.
    StringBuffer sb = new StringBuffer(" ");
    for (int i = 0; i < 20; i++) sb.append(fold).append('.').append(i).append(' ');
    sb.append(category.equals("composition") ? "100 " : fold + ".20 " + fold + " ");
    return sb.append(id).append('\n').toString();
  }

  @Test
  public void dingAttributesFromWorkingDirectory() throws Exception {
    for (int i = 0; i < CATEGORIES.length; i++) {
      // The .605 files hold d1aaaa and d1bbba and the .test files hold d2ccca, so all three valid
      // ASTRAL entries have data.
      write("dingData/raw/" + CATEGORIES[i] + ".605", line(CATEGORIES[i], 1, "d1aaaa") + line(CATEGORIES[i], 2, "d1bbba"));
      write("dingData/raw/" + CATEGORIES[i] + ".test", line(CATEGORIES[i], 3, "d2ccca"));
    }
    String arff = arff("ATTRIBUTES=DingCompositionLength,DingVolume\nSCOPLEVEL=CLASS\n", "-in", write("astral.txt", ASTRAL));
    assertTrue(arff.contains("@attribute composition20 real\n@attribute length real\n@attribute volume1 real\n"));
    String[] rows = data(arff).split("\n");
    assertEquals(3, rows.length);
    String[] values = rows[2].split(",");
    assertEquals(arff.split("@attribute").length - 1, values.length);
    // Row 2 is d2ccca: composition starts at index 0, length is index 20 and volume1 to volume21
    // fill indices 21 to 41. Both the written 3.2 at index 23 and the written 3.20 at index 41
    // print as 3.2 once read as doubles; index 42 is the class b.
    assertEquals("3.0", values[0]);
    assertEquals("100.0", values[20]);
    assertEquals("3.2", values[23]);
    assertEquals("3.2", values[41]);
    assertEquals("b", values[42]);
  }

  @Test
  public void arffizerMergesDataFiles() throws Exception {
    String dir = "/home/user/work/ML/ENDs/dingData/raw/";
    write(dir + "classnames", "1 a alpha bundle\n2 b beta sandwich, 'greek'\n3 c small\n");
    write(dir + "list_test", "3 D99ABCA_\n1 D98ABCA_\n");
    // folds 1 and 2 have MINIMUM training members, fold 3 only one, so category c has no fold
    StringBuffer train = new StringBuffer();
    StringBuffer[] lines = new StringBuffer[CATEGORIES.length];
    // Runs 2 * MINIMUM + 1 times: i below MINIMUM gives fold 1, then fold 2 up to 2 * MINIMUM - 1,
    // and the last i gives fold 3.
    for (int i = 0; i <= 2 * Arffizer.MINIMUM; i++) {
      int fold = 1 + i / Arffizer.MINIMUM;
      train.append(i).append(' ').append(fold).append(" D").append(i).append("ABCA_\n");
      for (int c = 0; c < CATEGORIES.length; c++) {
        if (i == 0) lines[c] = new StringBuffer();
        lines[c].append(line(CATEGORIES[c], fold, "D" + i + "ABCA_"));
      }
    }
    write(dir + "list_train", train.toString());
    for (int c = 0; c < CATEGORIES.length; c++) {
      write(dir + CATEGORIES[c] + ".605", lines[c].toString());
      // D99ABCA_ is in fold 3, which has no class, so only the fold 1 line of D98ABCA_ should
      // reach test.arff.
      write(dir + CATEGORIES[c] + ".test", line(CATEGORIES[c], 3, "D99ABCA_") + line(CATEGORIES[c], 1, "D98ABCA_"));
    }
    Arffizer.main(new String[]{"training.arff", "test.arff"});
    String training = Files.readString(new File("training.arff").toPath());
    assertTrue(training.startsWith("@relation ding-dubchak-merged_training\n"));
    assertTrue(training.contains("@attribute composition20 real\n@attribute length real\n@attribute hydrophobicity1 real\n"));
    // Spaces, commas and quotes become underscores: "beta sandwich, 'greek'" turns into
    // beta_sandwich___greek_.
    assertTrue(training.contains("% @hierarchy {{alpha_bundle},{beta_sandwich___greek_}}\n"));
    assertTrue(training.contains("@attribute volume21 real\n@attribute fold {alpha_bundle,beta_sandwich___greek_}\n"));
    // 20 composition values plus length, and 21 for each of the other five categories.
    assertEquals(126, training.split("@attribute [a-z]+\\d* real").length - 1);
    String[] rows = data(training).split("\n");
    assertEquals(2 * Arffizer.MINIMUM, rows.length);
    assertEquals(127, rows[0].split(",").length);
    // Values keep their written text here (100, 1.20), unlike the first test; the fold column is
    // dropped, so volume21 comes last before the class.
    assertTrue(rows[0].startsWith("1.0,1.1,") && rows[0].contains(",1.19,100,1.0,"));
    assertTrue(rows[0].endsWith(",1.20,alpha_bundle"));
    assertTrue(rows[Arffizer.MINIMUM].endsWith(",2.20,beta_sandwich___greek_"));
    String test = data(Files.readString(new File("test.arff").toPath()));
    assertEquals(1, test.split("\n").length);
    assertTrue(test.startsWith("1.0,1.1,") && test.endsWith(",1.20,alpha_bundle\n"));
  }

  @Test
  public void domainNamesToAstralIds() throws Exception {
    String names = write("names.txt", "D1A6HA_\n1abcb1\nXYZ1\n");
    String astral = write("astral.list", "# ASTRAL list\nd1abcb1 a.1.1.1\nd1a6ha_ a.1.1.2 1a6h A:\n");
    // Restoring System.out in finally keeps a failing mapper from leaving later output in the
    // buffer.
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try {
      DomainToAstralMapper.main(new String[]{names, astral});
    } finally {
      System.setOut(out);
    }
    // Lookups ignore case and supply the leading d of the ASTRAL id.
    assertTrue(buffer.toString().contains("D1A6HA_=d1a6ha_\n"));
    assertTrue(buffer.toString().contains("1abcb1=d1abcb1\n"));
    assertEquals(3, buffer.toString().split("\n").length);
  }
}
