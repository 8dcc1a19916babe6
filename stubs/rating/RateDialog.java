// Stand-in for the rating dialog library: a plain dialog built in code, no store or server.
package rating;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title, five stars (content descriptions "star 1".."star 5"), a positive button, and a feedback
 * form for ratings below the threshold.
 */
public class RateDialog extends Dialog {
    private Builder.ActionListener feedbackListener;
    private Builder.ActionListener dismissListener;

    public RateDialog(Context context, Builder builder) {
        super(context);
        feedbackListener = builder.feedbackListener;
        dismissListener = builder.dismissListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        root.addView(text(builder.titleText, builder.titleTextColor));

        LinearLayout stars = new LinearLayout(context);
        Button positive = button(builder.positiveText, builder.positiveTextColor);
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setVisibility(View.GONE);
        for (int i = 1; i <= 5; i++) {
            TextView star = text("★", builder.accentColor);
            star.setTextSize(32);
            star.setContentDescription("star " + i);
            final int rating = i;
            star.setOnClickListener(v -> {
                for (int j = 0; j < 5; j++) {
                    stars.getChildAt(j).setAlpha(j < rating ? 1f : 0.3f);
                }
                if (rating >= builder.threshold) {
                    if (feedbackListener != null) feedbackListener.onAction(this);
                } else {
                    stars.setVisibility(View.GONE);
                    positive.setVisibility(View.GONE);
                    form.setVisibility(View.VISIBLE);
                }
            });
            stars.addView(star);
        }
        positive.setOnClickListener(v -> {
            if (dismissListener != null) dismissListener.onAction(this);
        });
        root.addView(stars);
        root.addView(positive);

        form.addView(text(builder.reviewTitleText, builder.normalTextColor));
        EditText review = new EditText(context);
        review.setHint(builder.reviewText);
        form.addView(review);
        form.addView(button(builder.submitText, builder.normalTextColor));
        form.addView(button(builder.cancelText, builder.normalTextColor));
        for (int i = 2; i < 4; i++) form.getChildAt(i).setOnClickListener(v -> dismiss());
        root.addView(form);
        setContentView(root);
    }

    /** Drops both listeners. */
    public void release() {
        feedbackListener = null;
        dismissListener = null;
    }

    private TextView text(String s, int colorRes) {
        return colored(new TextView(getContext()), s, colorRes);
    }

    private Button button(String s, int colorRes) {
        return colored(new Button(getContext()), s, colorRes);
    }

    private <T extends TextView> T colored(T view, String s, int colorRes) {
        view.setText(s);
        if (colorRes != 0) view.setTextColor(getContext().getColor(colorRes));
        return view;
    }

    public static class Builder {
        public final Context context;
        public int uiMode;
        public float threshold;
        public String titleText;
        public int titleTextColor;
        public String positiveText;
        public int positiveTextColor;
        public int normalTextColor;
        public String reviewTitleText;
        public String reviewText;
        public String submitText;
        public String cancelText;
        public int accentColor;
        public ActionListener feedbackListener;
        public ActionListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public interface ActionListener {
            void onAction(RateDialog dialog);
        }
    }
}
