/*
 * Turns MANIFOLD-style files, each one header line and one sequence line, into Protein objects
 * whose secondary structure is all coil. The constructor fills DOMAIN2SCOP from a map file in the
 * working directory. parseSingleProtein uses that map to attach a ScopID to each domain name, and
 * parse runs it on the given file or on every entry of a given directory.
 */
package de.elrinia.proteinfeatures.parser;

import de.elrinia.proteinfeatures.protein.Protein;
import de.elrinia.proteinfeatures.protein.ScopID;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * <p>
 * Parser to parse files that belong to the MANIFOLD-Data set.<br>
 * The entries in the input-file look like the following:
 * <pre>
 * {@code
 * >153l__
 * GLSDGEWQLVLKVWGKVEGDLPGHGQEVLIRLFKGHPETLEKFDKFKHLKSEDEMKASEDL
 * }</pre>
 * </p>
 *
 */
public class ManifoldParser extends AbstractParser{

  /**
   * Maps domain names to scop id strings; it stays empty if the map file cannot be opened or read,
   * so every lookup then returns null.
   */
  public final Properties DOMAIN2SCOP = new Properties();

  public ManifoldParser(){
      try (FileInputStream in = new FileInputStream("MANIFOLD/domainToScop1.53.map")) {
        DOMAIN2SCOP.load(in);
      } catch (FileNotFoundException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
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
      // Proteins whose getID() returns null are left out of the result.
      if(prot.getID() != null){
        proteins.add(prot);
      }
    }
    Protein[] protArray = new Protein[proteins.size()];
    proteins.toArray(protArray);
    return protArray;
  }

  public Protein parseSingleProtein(File file) throws ParseException, FileNotFoundException{
    BufferedReader reader = new BufferedReader(new FileReader(file));
    String name = null;
    String seq = null;
    int lineNumber = 1;

    try (reader) {
      name = reader.readLine();
      // The name is the header minus its first character, trimmed: ">153l__" gives "153l__", and
      // after a failed lookup the retry uses "153l".
      StringBuffer domainName = new StringBuffer(name.substring(1).trim());
      String scopName = DOMAIN2SCOP.getProperty(domainName.toString());
      ScopID scopID = null;
      // retry the lookup without trailing underscores
      if(scopName == null){
        while(domainName.charAt(domainName.length()-1) == '_'){
          domainName.deleteCharAt(domainName.length()-1);
        }
        scopName = DOMAIN2SCOP.getProperty(domainName.toString());
      }
      if(scopName != null){
        scopID = new ScopID(scopName);
      }
      else{
        // A domain with no scop id is reported under its stripped name and still built, with a
        // null ScopID.
        System.err.println(domainName);
      }
      name = domainName.toString();
      lineNumber++;
      seq = reader.readLine();
      // A missing sequence line, or a second header in its place, makes the file irregular; the
      // catch below rethrows this as a ParseException with lineNumber 2.
      if(seq == null || seq.indexOf('>')>=0){
        throw new IllegalArgumentException("irregular file: "+file.getName());
      }
      if(reader.readLine()!=null){
        System.err.println("several entries in file "+file.getName());
      }
      // No structure is given in this data, so one 'C' per residue keeps SS as long as the
      // sequence.
      StringBuffer sbSS = new StringBuffer();
      for(int i=0; i<seq.length(); i++){
        sbSS.append('C');
      }
      return new Protein(name, scopID, seq, sbSS.toString());
    } catch (IOException e) {
      throw new ParseException(e.getMessage(), lineNumber);
    }catch(IllegalArgumentException e){
      throw new ParseException(e.getMessage()+" File: "+file.getName()+".", lineNumber);
    }
  }
}
