/*
 * Loads an image URL into a SimpleDraweeView through a Fresco controller and, once the final image
 * arrives, resizes the view so that its width is the given value and its height keeps the image's
 * aspect ratio. The listener captures the view's layout params object before loading and writes
 * into it later, so the view must already have layout params when the method is called.
 */
package valletor.utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoUtils {


    /**
     * imageWidth is the target view width in pixels. It overwrites whatever width the layout
     * declared.
     */
    public static void setControllerListener(SimpleDraweeView sdvImage, String imageUrl, int imageWidth) {
        ViewGroup.LayoutParams layoutParams = sdvImage.getLayoutParams();
        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // A null ImageInfo leaves the view at its current size.
                if (imageInfo == null) {
                    return;
                }
                int imageWidth_1 = imageInfo.getWidth();
                int imageHeight = imageInfo.getHeight();

                // Scale the view height to keep the image's aspect ratio at the given width
                layoutParams.width = imageWidth;
                // Height is target width × image height ÷ image width. For example, a target of
                // 1080 with a 600×400 image gives 1080 × 400 / 600 = 720.
                layoutParams.height = (int) (((float) (imageWidth * imageHeight)) / imageWidth_1);
                // Setting the params again is what makes the view lay out with the new size.
                sdvImage.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(Uri.parse(imageUrl))
                .build();
        sdvImage.setController(controller);
    }
}
