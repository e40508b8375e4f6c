package de.elrinia.utilities;

import java.util.Arrays;

/**
 * This abstract class collects different sorting algorithms.
 *
 */
public abstract class Sorting {
    /**
     * Sorts a list of rows based on the value at the specified index.
     *
     *
     * @param rows   the list to sort.
     * @param column the index of the value to base the sorting on.
     * @return the sorted list.
     */
    public static double[][] mergeSort(double[][] rows, int column) {
        // An input of length 0 or 1 is returned as is. Longer inputs get a new outer array, but
        // the rows themselves are shared, not copied.
        if (rows.length <= 1) {
            return rows; // Base case
        }
        // Rounds down, so 5 rows split into halves of 2 and 3.
        int halfLength = rows.length / 2;
        double[][] h1 = new double[halfLength][];
        double[][] h2 = new double[rows.length - halfLength][];
        for (int i = 0; i < halfLength; i++) {
            h1[i] = rows[i];
        }
        for (int i = halfLength; i < rows.length; i++) {
            h2[i - halfLength] = rows[i];
        }
        return merge(mergeSort(h1, column), mergeSort(h2, column), column);
    }

    /**
     * Used in mergeSort, merges two lists.
     *
     *
     * @param l1     the first list.
     * @param l2     the second list.
     * @param column the index of the value to base the merging on.
     * @return the merged list.
     */
    private static double[][] merge(double[][] l1, double[][] l2, int column) {
        double[][] rows = new double[l1.length + l2.length][];
        int index1 = 0;
        int index2 = 0;
        for (int i = 0; i < rows.length; i++) {
            // When one list is used up, the rest of the other is copied in order. Both inputs are
            // already sorted by the recursion.
            if (index1 >= l1.length) {
                rows[i] = l2[index2];
                index2++;
            } else if (index2 >= l2.length) {
                rows[i] = l1[index1];
                index1++;
            } else {
                // The strict comparison means that on equal keys the row from l2 is placed first.
                // Rows with equal keys therefore need not keep their input order.
                if (l1[index1][column] < l2[index2][column]) {
                    rows[i] = l1[index1];
                    index1++;
                } else {
                    rows[i] = l2[index2];
                    index2++;
                }
            }
        }
        return rows;
    }

    /**
     * Sorts a list of Strings numerically if possible, or in the usual lexicographic order if not.
     *
     * @param strings the list of Strings to sort.
     * @return the resulting sorted list, either numerically or in the lexicographic order.
     */
    public static String[] sortNumericAlphabetically(String[] strings) {
        try { // try ints
            // All strings must parse as ints for this branch to be used. Results are reformatted,
            // so "007" comes back as "7". An empty array returns a new empty array here.
            int[] ints = new int[strings.length];
            for (int i = 0; i < strings.length; i++) {
                ints[i] = Integer.parseInt(strings[i]);
            }
            Arrays.sort(ints);
            String[] ret = new String[strings.length];
            for (int i = 0; i < ints.length; i++) {
                ret[i] = Integer.toString(ints[i]);
            }
            return ret;
        }
        catch(NumberFormatException e) {} // no integers at least
        try { // try doubles
            // Used when any value is not an int. All values come back in double form, so "1" and
            // "2.5" give "1.0" and "2.5".
            double[] doubles = new double[strings.length];
            for (int i = 0; i < strings.length; i++) {
                doubles[i] = Double.parseDouble(strings[i]);
            }
            Arrays.sort(doubles);
            String[] ret = new String[strings.length];
            for (int i = 0; i < doubles.length; i++) {
                ret[i] = Double.toString(doubles[i]);
            }
            return ret;
        }
        catch (NumberFormatException e) {} // no doubles at least
        // Only this fallback sorts the given array in place and returns that same array. The
        // numeric branches return new arrays.
        Arrays.sort(strings);
        return strings;
    }
}
