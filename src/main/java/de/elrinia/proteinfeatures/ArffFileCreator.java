/*
 * Builds a Weka-style ARFF file from parsed proteins: a Properties object names attribute-assigner
 * classes, which are loaded by reflection, and picks a SCOP or CATH classification level. Each
 * protein then becomes one data row of assigner values followed by its class label at that level.
 * The constructor must run first to set up the assigners and the level. printArffFile then
 * collects the covered classes, optionally drops rare ones, and writes the header, a hierarchy
 * comment, the attribute definitions, the class attribute and the rows. main builds all of this
 * from command-line options.
 */
package de.elrinia.proteinfeatures;

import de.elrinia.proteinfeatures.aaindex.AAIndex;
import de.elrinia.proteinfeatures.attributeAssigner.ArffAttributeAssigner;
import de.elrinia.proteinfeatures.attributeAssigner.AutoCorrelationFunction;
import de.elrinia.proteinfeatures.attributeAssigner.MotifAssigner;
import de.elrinia.proteinfeatures.parser.AstralDBParser;
import de.elrinia.proteinfeatures.parser.Parser;
import de.elrinia.proteinfeatures.protein.CathID;
import de.elrinia.proteinfeatures.protein.ID;
import de.elrinia.proteinfeatures.protein.Protein;
import de.elrinia.proteinfeatures.protein.ScopID;
import de.elrinia.utilities.optionhandling.OptionHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class ArffFileCreator {
  
  public static final String ATTRIBUTE_PROPERTY = "ATTRIBUTES";
  
  public static final String MOTIF_PROPERTY = "MOTIF_MAP";
  
  public static final String DEFAULT_PACKAGE = ArffAttributeAssigner.class.getPackage().getName();
  
  /**
   * Suffixes tried in order after DEFAULT_PACKAGE when a simple attribute name is given; the empty
   * suffix tries DEFAULT_PACKAGE itself.
   */
  public static final String[] SUB_PACKAGES = new String[]{"",".composition",".distribution",".transition",".dingAttributes"};
  
  public static final String DEFAULT_PARSER_PACKAGE = Parser.class.getPackage().getName();
  
  public static final String AAINDEX_PACKAGE = AAIndex.class.getPackage().getName();
  
  private ArffAttributeAssigner[] arffAttributeAssigner;
  
  /**
   * Classification depth, set once in the constructor from SCOPLEVEL or CATHLEVEL and passed to
   * every getID call.
   */
  private int level;
  
  /**
   * Kept sorted so that filterClasses can use binarySearch and subclasses can group equal
   * prefixes; stays empty until setCoveredClasses runs.
   */
  private ID[] coveredClasses;
  
  private String relation;
  
  /**
   * Filtering happens only when this is greater than 1, so 0 and 1 both keep every class.
   */
  private int minSupport = 0;
  
  public ArffFileCreator(Properties properties) throws IllegalArgumentException {
    // ATTRIBUTES is a comma-separated list of class names, each either fully qualified or a simple
    // name resolved against DEFAULT_PACKAGE and SUB_PACKAGES.
    String[] attributes = properties.getProperty(ATTRIBUTE_PROPERTY).split(",");
    
    String scopLevel = properties.getProperty("SCOPLEVEL");
    // SCOPLEVEL wins when both are given; CATHLEVEL is read only when SCOPLEVEL is absent, so one
    // of the two must be present.
    if (scopLevel != null){
      if (scopLevel.equalsIgnoreCase("CLASS")) level = ScopID.CLASS;
      else if (scopLevel.equalsIgnoreCase("FOLD")) level = ScopID.FOLD;
      else if (scopLevel.equalsIgnoreCase("SUPERFAMILY")) level = ScopID.SUPERFAMILY;
      else if (scopLevel.equalsIgnoreCase("FAMILY")) level = ScopID.FAMILY;
      else throw new IllegalArgumentException("Invalid scop-level.");
    } else {
      String cathLevel = properties.getProperty("CATHLEVEL");
      if (cathLevel.equalsIgnoreCase("CLASS")) level = CathID.CLASS;
      else if (cathLevel.equalsIgnoreCase("ARCHITECTURE")) level = CathID.ARCHITECTURE;
      else if (cathLevel.equalsIgnoreCase("TOPOLOGY")) level = CathID.TOPOLOGY;
      else if (cathLevel.equalsIgnoreCase("HOMOLOGOUS_SUPERFAMILY")) level = CathID.HOMOLOGOUS_SUPERFAMILY;
      else throw new IllegalArgumentException("Invalid cath-level.");
    }
    
    String minimumSupport = properties.getProperty("MINSUPPORT");
    if (minimumSupport != null){
      try {
        // A minsup option on the command line replaces this value, because main calls
        // setMinSupport after construction.
        setMinSupport(Integer.parseInt(minimumSupport));
      } catch (NumberFormatException e){
        System.err.println("WARNING: Invalid NumberFormat for MINSUPPORT in property-file.");
      }
    }
    
    coveredClasses = new ID[0];
    
    // With ATTRIBUTES "A,B" the name becomes "Attributes=A_B_Level=" followed by the numeric level
    // constant.
    StringBuffer relName = new StringBuffer();
    relName.append("Attributes=");
    relName.append(properties.getProperty(ATTRIBUTE_PROPERTY));
    relName.append("_Level=");
    relName.append(level);
    int index;
    // Every comma becomes an underscore, so the attribute list reads as one token in the relation
    // name.
    while ((index = relName.indexOf(",")) > -1){
      relName.setCharAt(index,'_');
    }
    relation = relName.toString();
    
    arffAttributeAssigner = new ArffAttributeAssigner[attributes.length];
    
    // index into AAINDICES / MVALUES, advanced once per AutoCorrelationFunction
    int acfCount = 0;
    
    String propIndices = properties.getProperty("AAINDICES");
    String propValues = properties.getProperty("MVALUES");
    
    String[] indices = null;
    String[] values = null;
    
    if (propIndices != null) indices = propIndices.split(",");
    if (propValues != null) values = propValues.split(",");
    
    for (int i=0; i<attributes.length; i++){
      try {
        try {
          // The name is first tried as given; only a ClassNotFoundException falls back to the
          // package search below.
          arffAttributeAssigner[i] = (ArffAttributeAssigner) Class.forName(attributes[i]).newInstance();
        } catch (ClassNotFoundException e){
          for (int j=0; j<SUB_PACKAGES.length; j++){
            try {
              arffAttributeAssigner[i] = (ArffAttributeAssigner) Class.forName(DEFAULT_PACKAGE + SUB_PACKAGES[j] + "." + attributes[i]).newInstance();
              // Setting j to the length ends the loop at the first hit, so earlier suffixes take
              // precedence.
              j = SUB_PACKAGES.length;
            } catch (ClassNotFoundException cnfe){}
          }
          // Still null here means no suffix produced a class, so the lookup fails for this
          // attribute name.
          if (arffAttributeAssigner[i] == null) throw new ClassNotFoundException(attributes[i]);
        }
        // AAINDICES and MVALUES are consumed in step: the k-th AutoCorrelationFunction in
        // ATTRIBUTES gets the k-th entry of each list. For ATTRIBUTES "X,ACF,Y,ACF" with AAINDICES
        // "I1,I2" and MVALUES "3,5", the first ACF gets I1 with m=3 and the second gets I2 with
        // m=5.
        if (arffAttributeAssigner[i] instanceof AutoCorrelationFunction){
          try {
            AutoCorrelationFunction acf = (AutoCorrelationFunction) arffAttributeAssigner[i];
            try {
              acf.setAaIndex((AAIndex) Class.forName(indices[acfCount]).newInstance());
            } catch (ClassNotFoundException e){
              acf.setAaIndex((AAIndex) Class.forName(AAINDEX_PACKAGE + "." + indices[acfCount]).newInstance());
            }
            acf.setM(Integer.parseInt(values[acfCount]));
            acfCount++;
          }catch (RuntimeException e){
            // A missing list, too few entries, an unparsable m or a class of the wrong type
            // surfaces as a RuntimeException and is rethrown with the ACF's position; a
            // ClassNotFoundException from the second lookup instead reaches the outer catch.
            throw new IllegalArgumentException("Properties are not given for the required AutoCorrelationFunction " + acfCount + ", resulting in Exception: " + e.getClass().getName() + ": " + e.getMessage());
          }
        }
        else if (arffAttributeAssigner[i] instanceof MotifAssigner){
          try {
            MotifAssigner ma = (MotifAssigner) arffAttributeAssigner[i];
            // MOTIF_MAP names the motif file; any runtime failure while initialising from it is
            // rethrown as IllegalArgumentException.
            ma.init(new File(properties.getProperty(MOTIF_PROPERTY)));
          } catch (RuntimeException e){
            throw new IllegalArgumentException("Properties are not given for the required MotifAssigner, resulting in Exception: " + e.getClass().getName() + ": " + e.getMessage());
          }
        }
      }catch (InstantiationException e){
        throw new IllegalArgumentException(e.getMessage());
      }catch (IllegalAccessException e){
        throw new IllegalArgumentException(e.getMessage());
      }catch (ClassNotFoundException e){
        throw new IllegalArgumentException(e.getMessage());
      }
    }
  }
  
  public void printArffFile(Protein[] proteins, PrintStream ps) {
    // Classes are collected from the full input before any filtering, because filterClasses counts
    // against this list.
    setCoveredClasses(proteins);
    ps.print("@relation ");
    ps.print(relation);
    if (minSupport > 1){
      // filterClasses also shrinks coveredClasses, so it must run before the hierarchy and the
      // class attribute are printed.
      proteins = filterClasses(proteins);
      ps.print("_MinimumSupport=" + minSupport);
    }
    ps.println();
    ps.print("% @hierarchy ");
    ps.println(getCoveredHierarchy());
    ps.println();
    // Definitions are printed in assigner order, the same order getDataLine uses for the values.
    for (int i=0; i<arffAttributeAssigner.length; i++){
      ps.print(arffAttributeAssigner[i].getAttributeDefinition());
    }
    ps.print(getCoveredClassesArff());
    ps.println();
    ps.println();
    ps.println("@data");
    for (int i=0; i<proteins.length; i++){
      ps.print(getDataLine(proteins[i]));
    }
    ps.flush();
  }
  
  public void setCoveredClasses(Protein[] proteins) {
    Set coveredClassSet = new HashSet();
    for (int i=0; i<proteins.length; i++){
      // Each protein's ID is cut down to the chosen level, so proteins whose truncated IDs are
      // equal merge into one set entry.
      coveredClassSet.add(proteins[i].getID().createID(proteins[i].getID().getID(level)));
    }
    coveredClasses = new ID[coveredClassSet.size()];
    coveredClassSet.toArray(coveredClasses);
    // The sort is required by the binarySearch calls in filterClasses and by the grouping in
    // subclasses.
    Arrays.sort(coveredClasses);
  }
  
  protected Protein[] filterClasses(Protein[] proteins) {
    int[] sizes = new int[coveredClasses.length];
    for (int i=0; i<proteins.length; i++){
      // Every protein's class was added by setCoveredClasses, so the search finds its slot;
      // sizes[k] counts the proteins in class k.
      sizes[Arrays.binarySearch(coveredClasses, proteins[i].getID().createID(proteins[i].getID().getID(level)))]++;
    }
    List classes = new ArrayList();
    for (int i=0; i<sizes.length; i++){
      // With minSupport 3 and class counts 5 and 2, only the first class is kept.
      if (sizes[i] >= minSupport) classes.add(coveredClasses[i]);
    }
    // Surviving classes are added in their original order, so the array stays sorted for the
    // search below.
    coveredClasses = new ID[classes.size()];
    classes.toArray(coveredClasses);
    List proteinList = new ArrayList();
    for (int i=0; i<proteins.length; i++){
      if (Arrays.binarySearch(coveredClasses, proteins[i].getID().createID(proteins[i].getID().getID(level))) >= 0){
        proteinList.add(proteins[i]);
      }
    }
    Protein[] result = new Protein[proteinList.size()];
    proteinList.toArray(result);
    return result;
  }
  
  public void setMinSupport(int minSupport){
    this.minSupport = minSupport;
  }
  
  protected String getCoveredHierarchy() {
    return subclasses(coveredClasses,0);
  }

  /**
   * Recursively nests classes: at the target level it lists the labels in braces; above it, it
   * splits the sorted IDs into runs that share the same value at classLevel and recurses one level
   * deeper on each run. Three IDs whose values are a, a, b give two inner groups, as in
   * "{{..},{..}}".
   */
  protected String subclasses(ID[] ids, int classLevel) {
    if (classLevel == this.level){
      String[] names = new String[ids.length];
      for (int i=0; i<ids.length; i++){
        names[i] = ids[i].getID(level);
      }
      return concatenate(names);
    }
    List strings = new ArrayList();
    int currentLevel = 0;
    List currentList = new ArrayList();
    for (int i=0; i<ids.length; i++){
      if (ids[i].getLevel(classLevel) != currentLevel){
        currentLevel = ids[i].getLevel(classLevel);
        // The list is empty only on the first change of value, so no empty group is emitted.
        if (currentList.size() > 0){
          ID[] currentListIDs = new ID[currentList.size()];
          currentList.toArray(currentListIDs);
          strings.add(subclasses(currentListIDs, classLevel+1));
          currentList.clear();
        }
      }
      currentList.add(ids[i]);
    }
    // The last run has no following change of value to trigger it, so it is flushed here.
    if (currentList.size() > 0){
      ID[] currentListIDs = new ID[currentList.size()];
      currentList.toArray(currentListIDs);
      strings.add(subclasses(currentListIDs, classLevel+1));
      currentList.clear();
    }
    String[] s = new String[strings.size()];
    strings.toArray(s);
    return concatenate(s);
  }
  
  /**
   * For ["a","b"] this gives "{a,b}"; an empty array gives "{}".
   */
  protected String concatenate(String[] strings) {
    StringBuffer result = new StringBuffer();
    result.append("{");
    for (int i=0; i<strings.length; i++){
      result.append(strings[i]);
      if (i<(strings.length-1)) result.append(",");
    }
    result.append("}");
    return result.toString();
  }

  protected String getCoveredClassesArff() {
    StringBuffer sb = new StringBuffer();
    sb.append("@attribute");
    String classType = "id";
    // The attribute takes its name from the first class ID's type; with no classes it falls back
    // to "id" with an empty value list.
    if (coveredClasses.length > 0) classType = coveredClasses[0].type();
    sb.append(" ").append(classType).append(" {");
    for (int i=0; i<coveredClasses.length; i++){
      sb.append(coveredClasses[i].getID(level));
      if (i<coveredClasses.length-1) sb.append(',');
    }
    sb.append("}\n");
    return sb.toString();
  }
  
  /**
   * Each assigner can return several values, and every value is followed by a comma, so the class
   * label comes last: values ["0.1","0.2"] with label "x" give "0.1,0.2,x" and a newline.
   */
  public String getDataLine(Protein protein){
    StringBuffer sb = new StringBuffer();
    for (int i=0; i<arffAttributeAssigner.length; i++){
      String[] attribute = arffAttributeAssigner[i].getAttribute(protein);
      for (int j=0; j<attribute.length; j++){
        sb.append(attribute[j]);
        sb.append(',');
      }
    }
    sb.append(protein.getID().getID(level));
    sb.append('\n');
    return sb.toString();
  }

  public static void main(String[] args) throws Exception{
    String nParser = Parser.class.getName();
    String pParser = "<classname>parser implementing the interface " + nParser + " (optional - default: " + AstralDBParser.class.getName() + ").";
    Map params = new HashMap();
    params.put("prop:","<filename>property-file");
    params.put("in:","<filename>inputfile");
    params.put("out:", "<filename>(optional - default printing to STDOUT)");
    params.put("minsup:", "<minimumSupport>(integer) minimum support for scopIDs or cathIDs (optional). This value could also be set in property-file as property MINSUPPORT. Using commandline-parameter overwrites property.");
    params.put("parser:", pParser);
    OptionHandler oh = new OptionHandler(params,"java " + ArffFileCreator.class.getName());
    oh.grabOptions(args);
    try {
      Properties props = new Properties();
      // try-with-resources closes the property file once it is loaded.
      try (FileInputStream in = new FileInputStream(new File(oh.getOptionValue("prop")))) {
        props.load(in);
      }
      ArffFileCreator creator = new ArffFileCreator(props);
      // Applied after construction, so this overrides any MINSUPPORT in the property file.
      if (oh.isSet("minsup")) creator.setMinSupport(Integer.parseInt(oh.getOptionValue("minsup")));
      File inputFile = new File(oh.getOptionValue("in"));
      Parser parser = null;
      if (oh.isSet("parser")){
        try{
          // The parser is looked up like the attribute classes: as given first, then inside
          // DEFAULT_PARSER_PACKAGE.
          parser = (Parser) Class.forName(oh.getOptionValue("parser")).newInstance();
        }catch (ClassNotFoundException e){
          try{
            parser = (Parser) Class.forName(DEFAULT_PARSER_PACKAGE + "." + oh.getOptionValue("parser")).newInstance();
          }catch (ClassNotFoundException cnfe){
            throw new IllegalArgumentException("Required parser \"" + oh.getOptionValue("parser") + "\" not found.");
          }
        }
      } else {
        parser = new AstralDBParser();
      }
      Protein[] proteins = parser.parse(inputFile);
      // Output goes to standard output unless an out file is named.
      PrintStream out = System.out;
      if (oh.isSet("out")){
        out = new PrintStream(new FileOutputStream(new File(oh.getOptionValue("out"))));
      }
      creator.printArffFile(proteins, out);
    } catch (Exception e) {
      e.printStackTrace();
      System.err.println(oh.usage(e.getMessage()));
    }
  }
}
