package de.elrinia.proteinfeatures.parser;

import de.elrinia.proteinfeatures.protein.Protein;

import java.io.PrintStream;

/**
 * <p>
 * Abstract class to parse files with proteins in order to build {@link Protein} objects.
 * This class contains some static methods for printout of proteins.<br>
 * To construct a {@link Parser} simply extend this class and implement
 * the parse-method like stated in {@link Parser}.
 * </p>
 *
 */
public abstract class AbstractParser implements Parser{

  /**
   * Print entries like:
   * <pre>
   * {@code
   * > <astral_id> <protein_id>
   * AS <amino_acid_sequence>
   * SS <secondary_structure>
   * 
   * <next_entry>
   * }
   * </pre>
   * @param proteins The {@link Protein}-objects to print.
   * @param sink Ther outputstream to print to.
   */
  public static void print(Protein[] proteins, PrintStream sink){
    // Each entry is a "> astralID id" header, then the AS and SS lines, then a blank line.
    // AstralDBParser reads this layout back and ignores the blank lines.
    for(int i=0; i<proteins.length; i++){
      sink.print("> ");
      sink.print(proteins[i].getAstralID());
      sink.print(' ');
      sink.print(proteins[i].getID());
      sink.println();
      sink.print("AS ");
      sink.print(new String(proteins[i].getAS()));
      sink.println();
      sink.print("SS ");
      sink.print(new String(proteins[i].getSS()));
      sink.println();
      sink.println();
    }
    // The sink is only flushed, never closed, so the caller keeps ownership of the stream.
    sink.flush();
  }

  /**
   * Print entries like:
   * <pre>
   * {@code
   * <astral_id>,<amino_acid_sequence>
   * <next_entry>
   * }
   * </pre>
   * @param proteins The {@link Protein}-objects to print.
   * @param sink Ther outputstream to print to.
   */
  public static void printForMotifScan(Protein[] proteins, PrintStream sink){
    for(int i=0; i<proteins.length; i++){
      sink.print(proteins[i].getAstralID());
      sink.print(',');
      // One comma-separated line per protein, holding only the lower-case sequence and no
      // secondary structure.
      sink.println(proteins[i].lowerCaseASSequence());
    }
    sink.flush();
  }
}
