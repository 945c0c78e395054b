/*
 * Turns a long press on a bound root view into speech. The press gathers the text of every visible
 * TextView under the root, in child order, and speaks it with one TextToSpeech engine that all
 * bindings of the singleton share. The engine is made on the first non-empty press and speaks that
 * text once it reports success; later presses flush whatever is still being spoken.
 */
package com.smart.system.commonlib.module.tts;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Reads a page aloud: a long press on the bound root speaks the texts shown under it.
 */
public class TextToSpeechControlManager {
    private static final TextToSpeechControlManager INSTANCE = new TextToSpeechControlManager();
    private TextToSpeech mTts;

    public static TextToSpeechControlManager getInstance() {
        return INSTANCE;
    }

    public void bind(final Activity activity, final View root, final int id) {
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final String text = collectText(root, new StringBuilder()).toString();
                // With nothing visible to read, returning false leaves the long press unconsumed.
                if (TextUtils.isEmpty(text)) {
                    return false;
                }
                if (mTts == null) {
                    // The application context keeps the shared engine from referencing the
                    // activity that first bound it.
                    mTts = new TextToSpeech(activity.getApplicationContext(), new TextToSpeech.OnInitListener() {
                        @Override
                        public void onInit(int status) {
                            if (status == TextToSpeech.SUCCESS) {
                                mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(id));
                            }
                        }
                    });
                } else {
                    mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(id));
                }
                return true;
            }
        });
    }

    private static StringBuilder collectText(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), out);
            }
        }
        return out;
    }
}
