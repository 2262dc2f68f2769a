/*
 * Shows a bottom-style greeting dialog for one video author: a paged list of canned greetings, a
 * text box and a send button. The list is filled from outside through setGreetings, after the
 * dialog asks its listener for a page with onPageRequested. Tapping a greeting copies it into the
 * text box, which enables sending. Sending, tapping the author or closing goes back to the
 * listener or dismisses the dialog. A keyboard observer hides the bouncing hello image while the
 * soft keyboard is up and restarts its bounce when the keyboard goes.
 */
package net.pellara.pm.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.pellara.pm.R;
import net.pellara.pm.entity.PmGreetEntity;
import net.pellara.pm.entity.VideoEntity;
import net.pellara.pm.utils.KeyboardObserver;
import net.pellara.pm.widget.dialog.base.core.BaseDialog;

public class SendMessageDialog extends BaseDialog<SendMessageDialog> implements View.OnClickListener, KeyboardObserver.SoftKeyboardListener {
    @BindView(R.id.iv_say_hello)
    ImageView ivSayHello;
    @BindView(R.id.iv_user_img)
    CircleImageView ivUserImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_change_next)
    RoundTextView tvChangeNext;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_message_default)
    RecyclerView rvMessageDefault;
    @BindView(R.id.et_send_message)
    EditText etSendMessage;
    @BindView(R.id.iv_send_message)
    ImageView ivSendMessage;

    /**
     * Holds the page that the next "change" tap will request, always one past the page last
     * requested.
     */
    private int currentPage;
    /**
     * Stays 0 until setGreetings runs, so the first loadPage(1) still falls back to page 1.
     */
    private int pageCount;
    private GreetAdapter adapter;
    private VideoEntity.AuthorInfo author;
    private SendMessageListener listener;
    /**
     * Watches the activity's decor view for the soft keyboard and calls back into this dialog.
     */
    private final KeyboardObserver visibilityWatcher;

    public SendMessageDialog(Context context, View activityDecorView) {
        super(context);
        visibilityWatcher = new KeyboardObserver(activityDecorView);
        visibilityWatcher.addListener(this);
    }

    @Override
    public View createView() {
        View inflate = View.inflate(context, R.layout.dialog_send_message, null);
        // The @BindView fields stay null until this call fills them from the inflated layout.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onKeyboardShown(int height) {
        // The hello image is hidden and its running animation stopped while the keyboard is up.
        ivSayHello.setVisibility(View.GONE);
        ivSayHello.clearAnimation();
    }

    @Override
    public void onKeyboardHidden() {
        // VISIBLE alone would leave the image still, since its animation was cleared when the
        // keyboard appeared.
        ivSayHello.setVisibility(View.VISIBLE);
        startHelloAnimation();
    }

    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);
        adapter = new GreetAdapter();
        rvMessageDefault.setAdapter(adapter);
        rvMessageDefault.setLayoutManager(new LinearLayoutManager(context));

        loadPage(1);
        bindListeners();
    }

    public void setGreetings(PmGreetEntity greetings) {
        if (greetings != null && greetings.message != null) {
            int count = greetings.message.total;
            // Rounds up to whole pages: a total of 7 with a page size of 3 gives (7 + 2) / 3 = 3
            // pages, and a total of 0 or less counts as 1 page.
            pageCount = (count > 0) ? (count + GreetAdapter.PAGE_SIZE - 1) / GreetAdapter.PAGE_SIZE : 1;
            adapter.setNewData(greetings.message.greets);
        }
    }

    public void setAuthor(VideoEntity.AuthorInfo author) {
        this.author = author;
        bindAuthor();
    }

    public void setListener(SendMessageListener listener) {
        this.listener = listener;
    }

    private void onDialogShown(DialogInterface dialog) {
        startHelloAnimation();
    }

    private void onGreetClick(BaseQuickAdapter adapter, View view, int position) {
        PmGreetEntity.GreetEntity greetEntity = this.adapter.getItem(position);
        if (greetEntity != null) {
            // The cursor is moved to the end of the copied text, and the text watcher then enables
            // the send button.
            etSendMessage.setText(greetEntity.name);
            etSendMessage.setSelection(greetEntity.name.length());
        }
    }

    private void loadPage(int page) {
        // Wraps past the last page: with 3 pages, taps request pages 2 and 3, then 4 becomes 1,
        // and currentPage goes back to 2.
        if (page > pageCount) {
            page = 1;//重新加载第一页
        }
        currentPage = page + 1;
        if (listener != null) {
            listener.onPageRequested(page, GreetAdapter.PAGE_SIZE);
        }
    }

    private void bindListeners() {
        ivClose.setOnClickListener(this);
        ivSendMessage.setOnClickListener(this);
        // Sending starts disabled and turns on only once the text watcher sees non-empty text.
        ivSendMessage.setEnabled(false);
        tvChangeNext.setOnClickListener(this);
        ivUserImg.setOnClickListener(this);
        tvUserName.setOnClickListener(this);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> onGreetClick(quickAdapter, view, position));
        etSendMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivSendMessage.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        // The bounce animation starts only once the dialog is actually shown.
        setOnShowListener(dialog -> onDialogShown(dialog));
    }

    private void startHelloAnimation() {
        // Moves the image 22 pixels down and back. Each leg lasts 1000 ms, and REVERSE with
        // INFINITE makes it bounce until cleared.
        final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 22);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setDuration(1000);
        ivSayHello.startAnimation(translateAnimation);
    }

    ///////////////// BIND AUTHOR ///////////////////////
    private void bindAuthor() {
        if (author != null) {
            // An empty nickname falls back to a fixed label followed by the author id.
            tvUserName.setText(TextUtils.isEmpty(author.nickname) ? "用户名" + author.id : author.nickname);
            Glide
                    .with(context)
                    .load(author.avatarUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.icon_user_photo))
                    .into(ivUserImg);
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onClick(View v) {
        if (v == ivClose) {
            dismiss();
        } else if (v == ivSendMessage) {
            if (listener != null) {
                // Passes the raw text and the author id. The dialog stays open after sending.
                listener.onMessageSend(etSendMessage.getText().toString(), author.id);
            }
        } else if (v == tvChangeNext) {
            // Asks for the page after the one last requested, wrapping to the first past
            // pageCount.
            loadPage(currentPage);
        } else if (v == ivUserImg || v == tvUserName) {
            if (listener == null) return;
            // Without a listener, a tap on the avatar or name does nothing and does not dismiss
            // the dialog.
            listener.onAuthorClick(author.id);
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so the observer stops calling keyboard events into this dialog once it has
        // left the window.
        if (visibilityWatcher != null) {
            visibilityWatcher.removeListener(this);
        }
    }

    /////////////// ADAPTER ///////////////////////
    private class GreetAdapter extends BaseQuickAdapter<PmGreetEntity.GreetEntity, BaseViewHolder> {

        /**
         * The number of greetings per page, used both for page requests and for the page-count
         * rounding.
         */
        private static final int PAGE_SIZE = 3;

        GreetAdapter() {
            super(R.layout.item_send_default_message);
        }

        @Override
        protected void convert(BaseViewHolder helper, PmGreetEntity.GreetEntity item) {
            bindGreet(helper, item);
        }

        protected void bindGreet(BaseViewHolder helper, PmGreetEntity.GreetEntity item) {
            helper.setText(R.id.tv_message, item.name);
        }
    }

    /**
     * Callbacks for the host screen; with no listener set, page requests, sends and author taps
     * are all dropped.
     */
    public interface SendMessageListener {
        /**
         * 点击发送消息/默认问候语
         */
        void onMessageSend(String message, String toUserId);

        /**
         * 请求打招呼
         *
         * @param page 当前页
         */
        void onPageRequested(int page, int pageSize);

        /**
         * 点击头像或者昵称
         *
         * @param uid 视频作者id
         */
        void onAuthorClick(String uid);
    }
}
