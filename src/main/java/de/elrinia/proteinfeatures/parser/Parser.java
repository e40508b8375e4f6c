package de.elrinia.proteinfeatures.parser;

import de.elrinia.proteinfeatures.protein.Protein;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.ParseException;

/**
 * <p>
 * Interface defining methods to parse from some source defined in a {@link File}-object to {@link Protein}-objects.
 * </p>
 *
 */
public interface Parser{

  /**
   * Parses an array of {@link Protein Proteins} from the given file.
   * @param file The {@link File} to parse from.
   * @return An array of the {@link Protein Proteins} that are contained in the file.
   * @throws ParseException If some error occurred while parsing.
   * @throws FileNotFoundException If the given file was not found.
   * @see Protein
   */
  public Protein[] parse(File file) throws ParseException, FileNotFoundException;
}
