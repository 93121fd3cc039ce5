// Stand-in for FilePickerConst of the FilePicker library (droidninja.filepicker): the key of the
// picked documents in the result Intent.
package droidninja.filepicker;

public class FilePickerConst {

    // ArrayList<Uri> of the picked documents.
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
}
