package de.elrinia.utilities;

/**
 * Generates modified filenames.
 *
 */
public class FilenameExpander {
    /**
     * The filename to work with.
     */
    private String filename;
    /**
     * The extension marker. If the filename is blah.blub , the extension marker is the dot (.) and the extension is blub .
     */
    private String extensionMarker;

    /**
     * Creates a new FilenameExpander, using the given filename as a basis for all operations.
     *
     * @param filename the name of the file to work with.
     */
    public FilenameExpander(String filename) {
        this.filename = filename;
        // The marker is matched as a plain string, not a regex, and may be longer than one
        // character.
        extensionMarker = ".";
    }

    /**
     * Tells whether the filename has an extension.
     *
     * @return true, if the filename has an extension, false if not.
     */
    public boolean hasExtension() {
        // Any occurrence of the marker counts, including a leading one. So ".profile" has
        // extension ".profile" and an empty base name.
        return filename.indexOf(extensionMarker) > -1;
    }

    /**
     * Returns the extension of this filename, including the extension marker. If the filename is blah.blub , the extension is .blub
     * .
     *
     * @return the extension of this filename, including the extension marker.
     */
    public String extension() {
        // Uses the last marker: "file.txt.gz" gives ".gz", and the base name is "file.txt".
        return hasExtension() ? filename.substring(filename.lastIndexOf(extensionMarker)) : "";
    }

    /**
     * Returns the filename, with the last extension removed. If the filename is file.txt.gz, the filenameWithoutExtension is
     * file.txt.
     *
     * @return the filename, with the last extension removed.
     */
    public String filenameWithoutExtension() {
        return hasExtension() ? filename.substring(0, filename.lastIndexOf(extensionMarker)) : filename;
    }

    /**
     * Returns the filename with its extension, if any, exchanged by the given extension.
     *
     * @param newExtension the desired new extension.
     * @return the filename with its extension, if any, exchanged by the given extension.
     */
    public String changeExtension(String newExtension) {
        // Always adds the marker, even when there was no extension: "readme" with "txt" gives
        // "readme.txt".
        return new StringBuffer().append(filenameWithoutExtension()).append(extensionMarker).append(newExtension).toString();
    }

    /**
     * Inserts the given String at the end of the filename without the extension, so that it stands before the
     * extension.
     *
     * @param s the String to insert.
     * @return the filename extended by the given String, before the extension of the file.
     */
    public String insert(String s) {
        // "data.csv" with "_1" gives "data_1.csv". Without an extension, the string is simply
        // appended to the end.
        return new StringBuffer().append(filenameWithoutExtension()).append(s).append(extension()).toString();
    }

    /**
     * Sets the extension marker to be used. For example, if the filename is file.txt.gz , you might want to use the dot or the
     * underscore (_).
     *
     * @param extensionMarker the new extension marker.
     */
    public void setExtensionMarker(String extensionMarker) {
        this.extensionMarker = extensionMarker;
    }
}
