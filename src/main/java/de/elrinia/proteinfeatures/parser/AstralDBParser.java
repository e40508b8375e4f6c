package de.elrinia.proteinfeatures.parser;

import de.elrinia.proteinfeatures.protein.Protein;
import de.elrinia.proteinfeatures.protein.ScopID;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StreamTokenizer;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * <p>
 * Parser to parse files that contain proteins of the astral database
 * in the format written by {@link AbstractParser#print(Protein[], PrintStream)}:
 * <pre>{@code
 * > <astral_id> <scop_id>
 * AS <amino_acid_sequence>
 * SS <secondary_structure>
 * 
 * <next_entry>
 * }</pre>
 * Entries whose scop id is not valid are skipped with a warning.
 * </p>
 *
 */
public class AstralDBParser extends AbstractParser{

   /**
    * Four dot-separated parts, the first a letter a to h, e.g. "a.1.1.1".
    */
   public static final Pattern VALID_SCOP_ID = Pattern.compile("[abcdefgh]\\.\\d+\\.\\d+\\.\\d+");

   public AstralDBParser(){}

   @Override
   public Protein[] parse(File file) throws ParseException, FileNotFoundException {
      List<Protein> proteins = new ArrayList<Protein>();
      String astralID = null;
      String iD = null;
      String aS = null;
      String sS = null;
      // Counts the words taken for the current entry: 0 astral id, 1 scop id, 2 AS, 3 SS, 4
      // complete.
      int field = 0;
      boolean end = false;
      BufferedReader reader = new BufferedReader(new FileReader(file));
      StreamTokenizer tokenizer = new StreamTokenizer(reader);
      // After the reset, characters 33 to 127 form words and 0 to 32 separate them. Quotes and
      // numbers get no special handling, and a character above 127 becomes a single-character
      // token that hits the default case.
      tokenizer.resetSyntax();
      tokenizer.whitespaceChars(0, 32);
      tokenizer.wordChars(33, 127);
      // End-of-line tokens are needed because an entry is completed at the line break after its SS
      // word, or at the end of the file.
      tokenizer.eolIsSignificant(true);
      try(reader){
         while(!end){
            switch(tokenizer.nextToken()){
               case StreamTokenizer.TT_EOF:
                  end = true;
                  // falls through, so an entry that ends the file without a line break is kept
               case StreamTokenizer.TT_EOL:
                  // A line break before all four fields are read is ignored, so blank lines and
                  // label-only lines do nothing.
                  if(field == 4){
                     if(!VALID_SCOP_ID.matcher(iD).matches()){
                        System.err.println("Invalid scopID or not found: astralID=\""+astralID+"\" scopID=\""+iD+"\".");
                     }
                     else{
                        ScopID scopID = new ScopID(iD);
                        proteins.add(new Protein(astralID, scopID, aS, sS));
                     }
                     // Reset also after a rejected entry, so the next header starts a fresh entry.
                     field = 0;
                  }
                  break;
               case StreamTokenizer.TT_WORD:
                  switch(field){
                     case 0:
                        // The ">" marker and the "AS"/"SS" labels are skipped so they are not
                        // counted as fields.
                        if(!tokenizer.sval.equals(">")){
                           astralID = new String(tokenizer.sval);
                           field++;
                        }
                        break;
                     case 1:
                        iD = new String(tokenizer.sval);
                        field++;
                        break;
                     case 2:
                        if(!tokenizer.sval.equals("AS")){
                           aS = new String(tokenizer.sval);
                           field++;
                        }
                        break;
                     case 3:
                        if(!tokenizer.sval.equals("SS")){
                           /* translates the DSSP codes into H, E and C
                              (the replacements occur in the DSSPInterpreter)*/
                           sS = new DSSPInterpreter(tokenizer.sval).getSS();
                           field++;
                        }
                        break;
                     default:
                        // A fifth word before the line ends is an error.
                        throw new ParseException("Invalid input on line "+tokenizer.lineno()+".", tokenizer.lineno());
                  }
                  break;
               default:
                  throw new ParseException("Invalid input on line "+tokenizer.lineno()+".", tokenizer.lineno());
            }
         }
      }catch(IOException e){
         throw new ParseException(e.getMessage(), tokenizer.lineno());
      }
      Protein[] protArray = new Protein[proteins.size()];
      proteins.toArray(protArray);
      return protArray;
   }

   public static void main(String[] args) throws Exception{
      Parser test = new AstralDBParser();
      if(args.length == 2){
         Protein[] proteins = test.parse(new File(args[0]));
         printForMotifScan(proteins, new PrintStream(new FileOutputStream(new File(args[1]))));
      }
      else{
         System.err.println("expected args: inputfile outputfile");
      }
   }
}
