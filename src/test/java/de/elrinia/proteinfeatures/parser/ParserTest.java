/*
 * Tests the sequence parsers on files in the working directory: AstralDBParser and McGuffinParser
 * as tools writing lowercased id,sequence lists, McGuffinParser and ManifoldParser as
 * ArffFileCreator input, a print followed by a second parse, and DSSPInterpreter's code mapping.
 * writeMaps runs once before any test.
 */
package de.elrinia.proteinfeatures.parser;

import de.elrinia.proteinfeatures.protein.Protein;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import static de.elrinia.proteinfeatures.ArffFileCreatorTest.ASTRAL;
import static de.elrinia.proteinfeatures.ArffFileCreatorTest.arff;
import static de.elrinia.proteinfeatures.ArffFileCreatorTest.data;
import static de.elrinia.proteinfeatures.ArffFileCreatorTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class ParserTest {

  /**
   * The parsers read their maps from the working directory, McGuffinParser once when it is loaded.
   */
  @BeforeClass
  public static void writeMaps() throws Exception {
    // Each line maps a CATH domain to four numbers; at TOPOLOGY level the first three form the
    // class, so 1abcA01 becomes 1.10.8.
    write("mcGuffin/nameToCATH.map", "3cyrA00 3 10 20 30\n1abcA01 1 10 8 10\n");
    write("MANIFOLD/domainToScop1.53.map", "153l__=a.1.1.1\n2abc=b.2.3.4\n");
    write("cath/a", ">3cyrA00\nKLVNDGAGVK\nBB_BBBBHHH\n");
    write("cath/b", ">1abcA01, _12:150_, CORO\nKLVNDGAGVKLL\nHHHHHHTT_EEE\n");
  }

  /**
   * The number of files this process holds open (Linux).
   */
  private static int openFiles() {
    // Each entry of /proc/self/fd is one open descriptor, so equal counts before and after a parse
    // show it closed its files.
    return new File("/proc/self/fd").list().length;
  }

  @Test
  public void astralFileToMotifScanList() throws Exception {
    AstralDBParser.main(new String[]{write("astral.txt", ASTRAL), "motifscan.txt"});
    // Sequences come out lowercase and the invalid z.9.9 entry is skipped.
    assertEquals("d1aaaa_,aagc\nd1bbba_,mktayiak\nd2ccca_,glsd\n", Files.readString(new File("motifscan.txt").toPath()));
  }

  @Test
  public void cathFilesToMotifScanList() throws Exception {
    // The id ends at the first comma of a header, so 1abcA01 carries no location text.
    McGuffinParser.main(new String[]{"cath", "cathscan.txt"});
    String list = Files.readString(new File("cathscan.txt").toPath());
    assertTrue(list.contains("3cyrA00,klvndgagvk\n"));
    assertTrue(list.contains("1abcA01,klvndgagvkll\n"));
    assertEquals(2, list.split("\n").length);
  }

  @Test
  public void cathDataSet() throws Exception {
    String arff = arff("ATTRIBUTES=SSComposition\nCATHLEVEL=TOPOLOGY\n", "-in", "cath", "-parser", "McGuffinParser");
    assertTrue(arff.contains("% @hierarchy {{{1.10.8}},{{3.10.20}}}\n"));
    assertTrue(arff.contains("@attribute cath {1.10.8,3.10.20}\n"));
    assertTrue(data(arff).contains("0.25,0.25,0.5,1.10.8\n"));
    // B counts as strand: BB_BBBBHHH gives C 1, E 6 and H 3 of 10, and HHHHHHTT_EEE gives 0.25,
    // 0.25, 0.5 with T and _ as coil.
    assertTrue(data(arff).contains("0.1,0.6,0.3,3.10.20\n"));
    int open = openFiles();
    new McGuffinParser().parse(new File("cath"));
    assertEquals(open, openFiles());
  }

  @Test
  public void manifoldDataSet() throws Exception {
    write("manifold/a", ">153l__\nGLSDGEWQLV\n");
    write("manifold/b", ">2abc_\nKKKK\n");
    write("manifold/c", ">9zzz\nKKKK\n");
    String arff = arff("ATTRIBUTES=SSComposition\nSCOPLEVEL=FAMILY\n", "-in", "manifold", "-parser", "ManifoldParser");
    assertTrue(arff.contains("@attribute scop {a.1.1.1,b.2.3.4}\n"));
    assertTrue(data(arff).contains("1.0,0.0,0.0,a.1.1.1\n"));
    assertTrue(data(arff).contains("1.0,0.0,0.0,b.2.3.4\n"));
    // 9zzz has no map entry and is left out, while 2abc_ is expected to match 2abc; with no
    // structure line both rows are all coil.
    assertEquals(2, data(arff).split("\n").length);
    int open = openFiles();
    new ManifoldParser().parse(new File("manifold"));
    assertEquals(open, openFiles());
  }

  @Test
  public void printedProteinsParseBack() throws Exception {
    AstralDBParser parser = new AstralDBParser();
    Protein[] proteins = parser.parse(new File(write("astral.txt", ASTRAL)));
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    AbstractParser.print(proteins, new PrintStream(printed));
    Protein[] again = parser.parse(new File(write("printed.txt", printed.toString())));
    assertEquals(3, again.length);
    for (int i = 0; i < proteins.length; i++) {
      assertEquals(proteins[i].getAstralID(), again[i].getAstralID());
      assertEquals(proteins[i].getID(), again[i].getID());
      assertEquals(new String(proteins[i].getAS()), new String(again[i].getAS()));
      assertEquals(new String(proteins[i].getSS()), new String(again[i].getSS()));
    }
    // The _ of HHHH__EE is already read as C, so print and parse keep C.
    assertEquals("HHHHCCEE", new String(again[1].getSS()));
  }

  @Test
  public void dsspCodesInterpreted() {
    assertEquals("HHHEEECCCC", new DSSPInterpreter("GIhBeE ST_").getSS());
    // With true, the four-residue helix and two-residue strand turn to coil while the five-residue
    // helix and three-residue strand stay.
    assertEquals("CCCCCCCCCHHHHHCEEEC", new DSSPInterpreter("CHHHHCEECHHHHHCEEEC", true).getSS());
    try {
      new DSSPInterpreter("HHX");
      fail();
    } catch (IllegalArgumentException e) {
      // The position in the message is zero-based.
      assertEquals("Unusual ss code: X at 2.", e.getMessage());
    }
  }
}
