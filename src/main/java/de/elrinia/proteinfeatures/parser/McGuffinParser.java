/*
 * Turns CATH-style files of three lines (header, amino-acid sequence, DSSP string) into Protein
 * objects tagged with a CathID. A static block fills name2CATH once, when the class loads.
 * parseSingleProtein looks each header name up there and translates the structure string with
 * DSSPInterpreter, while parse applies it to one file or to every entry of a directory. main
 * writes the result in the motif-scan format.
 */
package de.elrinia.proteinfeatures.parser;

import de.elrinia.proteinfeatures.protein.CathID;
import de.elrinia.proteinfeatures.protein.Protein;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * <p>
 * Parser to parse files that belong to the CATH-Data set.<br>
 * The entries in the input-file look like the following:
 * <pre>
 * {@code
 * >3cyrA00, _1128:150_, CORO
 * KLVNDGAGVKLEDSKLPSKKGTLVNAYSGTFTGPYNARYGGFGSGLAFHHGEDVSALASNGSGPSPPPKDVYIVKVDNHGLNDSFGFDGSEKAHEGAFWSSSHNKGTADFDPKGTSHKGHLGDMNNVFYVEAGSGTGGTQIFEGAGSGSGAIISHSDGNRQTAYMHIILPPWLL
 * BB_BBBBHHHHHHHHHHB__EE__BBB_HHHHHHHT____HHHHHHT_STTB_ETTEEEEEEETTEEE____S_TT_EEEEEEE_EEEEE___HHHHHHHHHHHHHHHHHHHH
 * }</pre>
 * </p>
 *
 */
public class McGuffinParser extends AbstractParser{

  public static final Pattern WHITESPACE_SEQUENCE = Pattern.compile("\\s+");

  /**
   * Raw map from protein name to CathID; it stays empty if the map file cannot be read, so every
   * lookup then gives null.
   */
  public static final Map name2CATH = new HashMap();

  static {
    try (BufferedReader reader = new BufferedReader(new FileReader("mcGuffin/nameToCATH.map"))) {
      String line;
      while((line=reader.readLine())!=null){
        String[] tokens = WHITESPACE_SEQUENCE.split(line);
        StringBuffer sb = new StringBuffer();
        if(tokens.length > 4){
          sb.append(tokens[1]);
          sb.append(".");
          sb.append(tokens[2]);
          sb.append(".");
          sb.append(tokens[3]);
          sb.append(".");
          sb.append(tokens[4]);
          CathID cathID = new CathID(sb.toString());
          name2CATH.put(tokens[0], cathID);
        }
      }
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public McGuffinParser(){
  }

  @Override
  public Protein[] parse(File file) throws ParseException,
      FileNotFoundException {
    File[] mFiles = new File[]{file};
    if(file.isDirectory()){
      mFiles = file.listFiles();
    }
    List<Protein> proteins = new ArrayList<Protein>();
    Protein prot;
    for(int i=0; i<mFiles.length; i++){
      prot = parseSingleProtein(mFiles[i]);
      // Proteins whose getID() returns null are dropped from the result.
      if(prot.getID() != null){
        proteins.add(prot);
      }
    }
    Protein[] protArray = new Protein[proteins.size()];
    proteins.toArray(protArray);
    return  protArray;
  }

  public Protein parseSingleProtein(File file) throws ParseException, FileNotFoundException{
    BufferedReader reader = new BufferedReader(new FileReader(file));
    String name = null;
    String seq = null;
    String ss = null;
    // lineNumber reaches 4 once all three lines are read, so failures in the lookup or translation
    // are reported with that value.
    int lineNumber = 1;
    try (reader) {
      name = reader.readLine();
      // The text after the '>' up to the first comma becomes the name and lookup key, e.g.
      // ">3cyrA00, _1128:150_, CORO" gives "3cyrA00".
      name = name.substring(1).split(",")[0];
      lineNumber++;
      seq = reader.readLine();
      lineNumber++;
      ss = reader.readLine();
      lineNumber++;
      CathID cathID = (CathID) name2CATH.get(name);
      // A structure code other than H, G, I, E, B, S, T, C, blank or underscore makes
      // DSSPInterpreter throw IllegalArgumentException, turned below into a ParseException naming
      // the file.
      return new Protein(name, cathID, seq, new DSSPInterpreter(ss).getSS());
    } catch (IOException e) {
      throw new ParseException(e.getMessage(), lineNumber);
    }catch(IllegalArgumentException e){
      throw new ParseException(e.getMessage()+" File: "+file.getName()+".", lineNumber);
    }
  }
  public static void main(String[] args) throws Exception{
    Parser test = new McGuffinParser();
    // Expects the input path, then the output path; any other count only prints the usage line.
    if(args.length == 2){
      Protein[] proteins = test.parse(new File(args[0]));
      printForMotifScan(proteins, new PrintStream(new FileOutputStream(new File(args[1]))));
    }
    else{
      System.err.println("expected args: inputfile outputfile");
    }
  }
}
