/*
 * Carries a list of banner texts. The constructor stores the caller's list itself rather than a
 * copy.
 */
package valletor.event;

import java.util.ArrayList;
import java.util.List;

public class TextBannerEvent {
    private List<String> texts=new ArrayList<>();
    public  TextBannerEvent(List<String> texts){
        this.texts=texts;
    }

    public List<String> getTexts() {
        return texts;
    }
}
