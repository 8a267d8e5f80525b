/*
 * Shows one customer comment to a merchant and lets the merchant page through and post replies to
 * it. Startup reads the comment id from the launching intent, then asks the presenter for the
 * comment detail. The detail callback fills the header views and stores the comment, which the
 * reply query and the reply post both read. So replies are requested only after the detail
 * arrives. Reply results and newly posted replies go into one adapter, and a posted reply is also
 * broadcast on the default EventBus.
 */
package com.valmelia.housekeeping.merchant.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.base.BaseActivity;
import com.valmelia.housekeeping.merchant.bean.Comment;
import com.valmelia.housekeeping.merchant.databinding.AppBaseTitleLayoutBinding;
import com.valmelia.housekeeping.merchant.databinding.MerchantCommentReplyActivityBinding;
import com.valmelia.housekeeping.merchant.event.EventCommentReply;
import com.valmelia.housekeeping.merchant.ui.circle.adapter.CircleImageAdapter;
import com.valmelia.housekeeping.merchant.ui.comment.adapter.CommentReplyAdapter;
import com.valmelia.housekeeping.merchant.ui.comment.iview.IMerchantCommentReplyView;
import com.valmelia.housekeeping.merchant.ui.comment.presenter.MerchantCommentReplyPresenter;
import com.valmelia.housekeeping.merchant.ui.common.ImagePreviewActivity;
import com.valmelia.housekeeping.merchant.utils.DateUtils;
import com.valmelia.housekeeping.merchant.utils.StringUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.RecyclerViewDecoration;
import com.valmelia.housekeeping.merchant.widget.dialog.ApplicationDialog;
import com.valmelia.housekeeping.merchant.widget.flowlayout.FlowLayout;
import com.valmelia.housekeeping.merchant.widget.flowlayout.TagAdapter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MerchantCommentReplyActivity extends BaseActivity<MerchantCommentReplyActivityBinding, MerchantCommentReplyPresenter>
    implements IMerchantCommentReplyView {

  private static final String EXTRA_COMMENT_ID = "extra_comment_id";

  /**
   * Set only by onGetCommentDetailSuccess; the reply query, the reply post and the image click
   * handler all read its id or image URLs from it.
   */
  private Comment comment;

  /**
   * Zero means the extra was absent, because getIntentData reads it with a default of 0.
   */
  private long commentId;

  /**
   * One-based reply page number; the load-more listener increments it before each further request,
   * and nothing resets it.
   */
  private int page = 1;

  /**
   * Sent as the query page size and also used to tell a short, final page from a full one.
   */
  private final int pageSize = 20;

  /**
   * Footer placeholder shown while the reply list holds no items; it is kept so the old view can
   * be removed before a new one is inflated.
   */
  private View emptyView;

  private CircleImageAdapter imageAdapter;

  private TagAdapter skillTagAdapter;
  /**
   * Backs skillTagAdapter, so tags added here appear once notifyDataChanged is called.
   */
  private List<String> skillTagList;

  private CommentReplyAdapter replyAdapter;

  /**
   * Rebuilt on every tap of the reply entry; the send handler dismisses the current instance.
   */
  private ApplicationDialog mCommentInputDialog;
  private InputMethodManager inputManager;

  /**
   * Starts this screen for the given comment id, which getIntentData later reads back.
   */
  public static void goIntent(Context context, long commentId) {
    Intent intent = new Intent(context, MerchantCommentReplyActivity.class);
    intent.putExtra(EXTRA_COMMENT_ID, commentId);
    context.startActivity(intent);
  }

  @Override
  public boolean getIntentData() {
    commentId = getIntent().getLongExtra(EXTRA_COMMENT_ID, 0);
    // A zero id shows a toast, closes the screen and returns false instead of deferring to the
    // base class.
    if (commentId == 0) {
      showToast("未传递参数");
      finish();
      return false;
    }
    return super.getIntentData();
  }

  @Override
  protected void initView() {
    skillTagList = new ArrayList<>();
    skillTagAdapter = new TagAdapter<String>(skillTagList) {
      @Override
      public View getView(FlowLayout parent, int position, String data) {
        // Each tag gets its own inflated TextView, attached to the flow layout only by the
        // adapter.
        TextView userSkillTag = (TextView) LayoutInflater.from(MerchantCommentReplyActivity.this).
            inflate(R.layout.comment_skill_tag_item_view, binding.skillTagFl, false);
        userSkillTag.setText(data);
        return userSkillTag;
      }
    };
    binding.skillTagFl.setAdapter(skillTagAdapter);

    binding.commentImageRv.setLayoutManager(new GridLayoutManager(this, 3));
    imageAdapter = new CircleImageAdapter();
    imageAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rebuilds the URL list from the stored comment so the preview receives every image, with
        // the tapped position as the start index.
        ArrayList<String> list = new ArrayList<>();
        list.addAll(StringUtils.split(comment.getImageUrl(), ","));
        ImagePreviewActivity.goIntent(mActivity, 2,
            list, position);
      }
    });
    binding.commentImageRv.setAdapter(imageAdapter);

    binding.commentReplyRv.setLayoutManager(new LinearLayoutManager(this));
    replyAdapter = new CommentReplyAdapter();
    replyAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore() {
        // Advances the page before querying, so the first load-more asks for page 2.
        page++;
        selectCommentReply();
      }
    });
    binding.commentReplyRv.setAdapter(replyAdapter);
    binding.commentReplyRv.addItemDecoration(new RecyclerViewDecoration.Builder(this).mode(0)
        .color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness(2).create());

    binding.replayComment.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        buildCommentInputDialog();
      }
    });
  }

  @Override
  protected void initTitleBar(AppBaseTitleLayoutBinding titleBar) {
    // Ignores the passed binding and initialises the title bar held in this screen's own layout
    // binding.
    super.initTitleBar(binding.bar);
  }

  @Override
  protected MerchantCommentReplyPresenter getPresenter() {
    return new MerchantCommentReplyPresenter(this);
  }

  @Override
  protected void initData() {
    inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
    mPresenter = new MerchantCommentReplyPresenter(this);
    // Only the detail is requested here; onGetCommentDetailSuccess then starts the reply query.
    mPresenter.selectCommentDetail(commentId);
  }

  private void fillPage() {

  }

  @Override
  public void onGetCommentDetailSuccess(Comment comment) {
    // A null detail shows a toast and closes the screen, since the later steps all need the
    // comment.
    if (comment == null) {
      showToast("获取评价详情失败");
      finish();
      return;
    }
    this.comment = comment;

    Glide.with(this).load(comment.getAvatar()).placeholder(R.mipmap.ic_launcher_gray).into(binding.userAvatar);
    binding.userName.setText(comment.getDisplayName());
    try {
      // Parses createDate with dateSdf and reformats it with yyyymmddSdf, joined to the service
      // name by a slash; if parsing fails, the raw date string is shown instead.
      binding.dateAndService.setText(
          DateUtils.yyyymmddSdf.format(DateUtils.dateSdf.parse(comment.getCreateDate())) + "/"
              + comment.getServiceName());
    } catch (ParseException e) {
      binding.dateAndService.setText(comment.getCreateDate() + "/" + comment.getServiceName());
    }

    binding.commentRatingBar.setRating(comment.getScore());

    // Tags arrive as one comma-separated string and are split into separate chips; an empty string
    // adds none.
    if (!TextUtils.isEmpty(comment.getTags())) {
      skillTagList.addAll(StringUtils.split(comment.getTags(), ","));
    }
    skillTagAdapter.notifyDataChanged();

    binding.commentContent.setText(comment.getContent());

    if (!TextUtils.isEmpty(comment.getImageUrl())) {
      imageAdapter.addData(StringUtils.split(comment.getImageUrl(), ","));
    }
    imageAdapter.notifyDataSetChanged();

    // Loads the first reply page only now, because the query needs the comment's id.
    selectCommentReply();
  }

  @Override
  public void onGetCommentReplySuccess(List<Comment> data) {
    int dataSize = 0;
    if (data != null) {
      dataSize = data.size();
      replyAdapter.addData(data);
    }
    replyAdapter.notifyDataSetChanged();

    // A page shorter than pageSize marks the end of the list. For example, 13 items stop further
    // loading, while 20 items mark the load complete so scrolling requests the next page.
    if (dataSize < pageSize) {
      replyAdapter.getLoadMoreModule().loadMoreEnd(false);
    } else {
      replyAdapter.getLoadMoreModule().loadMoreComplete();
    }

    // The old footer is always removed first, and a new one is added only if the whole list is
    // still empty, so at most one placeholder is attached.
    if (emptyView != null) {
      replyAdapter.removeFooterView(emptyView);
    }
    if (replyAdapter.getData().size() == 0) {
      emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.commentReplyRv, false);
      replyAdapter.addFooterView(emptyView);
    }
  }

  @Override
  public void onReplayCommentSuccess(Comment comment) {
    if (comment != null) {
      // The posted reply is appended to the end of the list already loaded.
      replyAdapter.addData(comment);
      if (emptyView != null) {
        replyAdapter.removeFooterView(emptyView);
      }
      if (replyAdapter.getData().size() == 0) {
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.commentReplyRv, false);
        replyAdapter.addFooterView(emptyView);
      }
    }
    // Posts the parent comment's id so that other screens can react to the new reply, even when
    // the returned reply is null.
    EventBus.getDefault().post(new EventCommentReply(this.comment.getId()));
  }

  private void selectCommentReply() {
    Map<String, String> params = new HashMap<>();
    params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
    // Replies are looked up by the parent comment's id as pid, with the merchant id as shopId.
    params.put("pid", String.valueOf(comment.getId()));
    params.put("pageNum", String.valueOf(page));
    params.put("pageSize", String.valueOf(pageSize));

    mPresenter.selectCommentReply(params);
  }

  private void commentReply(String comment) {
    if (this.comment == null) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
    // The reply is posted against the parent comment's id together with the merchant id; the text
    // is sent as typed, untrimmed.
    params.put("id", String.valueOf(this.comment.getId()));
    params.put("comment", comment);

    mPresenter.commentReply(params);
  }

  private void buildCommentInputDialog() {
    // Builds a fresh input view on each call, so earlier text is not kept between openings.
    View commentInputView = LayoutInflater.from(this).inflate(R.layout.tech_comment_input_dialog_view, null);
    EditText mCommentInputEt = commentInputView.findViewById(R.id.replayComment);
    final TextView sendTv = commentInputView.findViewById(R.id.send);

    mCommentInputEt.requestFocus();

    mCommentInputEt.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Shows the enabled send background only while the trimmed text is non-empty.
        if (!TextUtils.isEmpty(s.toString().trim())) {
          sendTv.setBackgroundResource(R.drawable.main_round_2_button_background);
        } else {
          sendTv.setBackgroundResource(R.drawable.main_round_2_button_disable_background);
        }
      }
    });

    sendTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Whitespace-only input is ignored and leaves the dialog open.
        if (TextUtils.isEmpty(mCommentInputEt.getText().toString().trim())) {
          return;
        }

        // Dismisses the dialog before posting, so the input closes whether or not the request
        // succeeds.
        if (mCommentInputDialog != null && mCommentInputDialog.isShowing()) {
          mCommentInputDialog.dismiss();
        }
        commentReply(mCommentInputEt.getText().toString());
      }
    });

    mCommentInputDialog = new ApplicationDialog.Builder(this, R.style.VideoCommentInputDialogStyle)
        .setContentView(commentInputView)
        .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setCancelAble(true)
        .fromBottom(false)
        .show();

    // Delays the keyboard toggle by 200 ms so it runs after the dialog has been shown.
    handler.sendEmptyMessageDelayed(HANDLER_CLOSE, 200);
  }

  /**
   * handler
   */
  private static final int HANDLER_CLOSE = 1;
  /**
   * Runs on the thread that created the activity, so the keyboard toggle happens on the UI thread.
   */
  private Handler handler = new Handler() {

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // HANDLER_CLOSE is the only message handled; it toggles the soft keyboard through the
      // InputMethodManager taken in initData.
      if (msg.what == HANDLER_CLOSE) {
        //自动弹出键盘
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
      }
    }
  };
}
