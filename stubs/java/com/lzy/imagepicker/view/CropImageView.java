// Stand-in for ImagePicker: only the crop style enum is used.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        CIRCLE
    }
}
