// Stand-in for FilePickerBuilder of the FilePicker library (droidninja.filepicker): opens
// FilePickerActivity, which lets the user pick documents through Android's own picker.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

public class FilePickerBuilder {

    private int maxCount = 1;
    private int theme = 0;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    // The style resource FilePickerActivity runs with.
    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    // The picked Uris come back to the activity's onActivityResult with requestCode, under
    // FilePickerConst.KEY_SELECTED_DOCS.
    public void pickFile(Activity context, int requestCode) {
        Intent intent = new Intent(context, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        intent.putExtra(FilePickerActivity.EXTRA_THEME, theme);
        context.startActivityForResult(intent, requestCode);
    }
}
