/*
 * Checks FilenameExpander's handling of the last extension and the two Sorting helpers on small
 * fixed inputs.
 */
package de.elrinia.utilities;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class UtilitiesTest {

  @Test
  public void filenameExtensions() {
    FilenameExpander file = new FilenameExpander("data.txt.gz");
    // Only the last extension counts, dot included; a name without a dot has an empty one.
    assertEquals(".gz", file.extension());
    assertEquals("data.txt", file.filenameWithoutExtension());
    assertEquals("data.txt.arff", file.changeExtension("arff"));
    assertEquals("data.txt_1.gz", file.insert("_1"));
    FilenameExpander readme = new FilenameExpander("readme");
    assertEquals("", readme.extension());
    assertEquals("readme.txt", readme.changeExtension("txt"));
    assertEquals("readme_1", readme.insert("_1"));
  }

  @Test
  public void sorting() {
    double[][] rows = {{1, 3}, {2, 1}, {3, 2}, {4, 0}, {5, 1.5}};
    // Column 1 holds 3, 1, 2, 0, 1.5, so ascending order puts the first values as 4, 2, 5, 3, 1.
    double[][] sorted = Sorting.mergeSort(rows, 1);
    assertArrayEquals(new double[]{4, 2, 5, 3, 1}, new double[]{sorted[0][0], sorted[1][0], sorted[2][0], sorted[3][0], sorted[4][0]}, 0);
    // All-numeric input sorts by value; a single non-number such as b gives plain string order.
    assertArrayEquals(new String[]{"2", "10", "100"}, Sorting.sortNumericAlphabetically(new String[]{"10", "100", "2"}));
    assertArrayEquals(new String[]{"1.0", "2.5", "10.0"}, Sorting.sortNumericAlphabetically(new String[]{"10", "2.5", "1"}));
    assertArrayEquals(new String[]{"10", "2", "b"}, Sorting.sortNumericAlphabetically(new String[]{"b", "2", "10"}));
  }
}
