package de.elrinia.utilities.optionhandling;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads options given as <code>-name value</code> on the command line.
 *
 */
public class OptionHandler {
  /**
   * Marks the end of an option name that takes a value.
   */
  public static final String VALUE_MARK = ":";

  /**
   * option names followed by {@link #VALUE_MARK} mapped to their descriptions.
   */
  private Map params;

  private String programCall;

  /**
   * option names mapped to the values given.
   */
  private Map options = new HashMap();

  /**
   * Creates an OptionHandler for the given options.
   *
   * @param params option names followed by {@link #VALUE_MARK}, mapped to their descriptions
   * @param programCall the call of the program, shown in the usage
   */
  public OptionHandler(Map params, String programCall) {
    this.params = params;
    this.programCall = programCall;
  }

  /**
   * Reads the options from the given arguments.
   *
   * @param args the command line arguments
   * @throws IllegalArgumentException with the usage, if an option is unknown or has no value
   */
  public void grabOptions(String[] args) throws IllegalArgumentException {
    for (int i = 0; i < args.length; i++) {
      if (!args[i].startsWith("-") || !params.containsKey(args[i].substring(1) + VALUE_MARK)) {
        throw new IllegalArgumentException(usage("Unknown option: " + args[i]));
      }
      if (i + 1 == args.length) {
        throw new IllegalArgumentException(usage("Missing value for option " + args[i]));
      }
      options.put(args[i].substring(1), args[++i]);
    }
  }

  public boolean isSet(String name) {
    return options.containsKey(name);
  }

  /**
   * Returns the value of the given option.
   *
   * @param name the option name
   * @return the value of the option
   * @throws IllegalArgumentException if the option is not set
   */
  public String getOptionValue(String name) throws IllegalArgumentException {
    if (!isSet(name)) throw new IllegalArgumentException("Missing option -" + name);
    return (String) options.get(name);
  }

  /**
   * Returns the given message followed by the usage of the program.
   *
   * @param message the message to show first
   * @return the message and the usage, one line per option
   */
  public String usage(String message) {
    StringBuffer sb = new StringBuffer();
    sb.append(message).append('\n');
    sb.append("Usage: ").append(programCall).append('\n');
    for (Iterator names = new TreeMap(params).keySet().iterator(); names.hasNext();) {
      String name = (String) names.next();
      sb.append("  -").append(name.substring(0, name.length() - VALUE_MARK.length()));
      sb.append(' ').append(params.get(name)).append('\n');
    }
    return sb.toString();
  }
}
