/*
 * Shows a chat conversation in a RecyclerView by turning each message into one of eight row kinds:
 * text, image, video or voice, each either sent or received. getItemViewType maps a message to a
 * view-type constant, onCreateViewHolder inflates the matching layout into one of the inner holder
 * classes, and onBindViewHolder casts the holder back and fills in the time header, avatar,
 * content and, for sent rows, the sending status. Voice rows share one player and one animation
 * field across the whole list. Before starting a voice message, a tap stops whatever is playing,
 * and a voice file not yet on disk is downloaded on a background task first. Resend, image and
 * video taps go to an optional OnItemClickListener.
 */
package com.valmelia.housekeeping.merchant.ui.message.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.UriUtils;
import com.valmelia.housekeeping.merchant.R;
import com.valmelia.housekeeping.merchant.utils.DateUtils;
import com.valmelia.housekeeping.merchant.utils.DisplayUtils;
import com.valmelia.housekeeping.merchant.utils.UserUtils;
import com.valmelia.housekeeping.merchant.widget.chat.EaseChatRowVoicePlayer;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The adapter keeps the list it was given by reference and reads it on every bind, so whoever
 * changes that list must also notify the adapter.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	/**
	 * These eight values are the view types returned by getItemViewType. They are
	 * constant-initialised finals, which is what lets onCreateViewHolder and onBindViewHolder use
	 * them as case labels.
	 */
	private final int MESSAGE_TYPE_RECEIVE_TXT = 1;
	private final int MESSAGE_TYPE_SEND_TXT = 2;
	private final int MESSAGE_TYPE_RECEIVE_IMAGE = 3;
	private final int MESSAGE_TYPE_SEND_IMAGE = 4;
	private final int MESSAGE_TYPE_RECEIVE_VIDEO = 5;
	private final int MESSAGE_TYPE_SEND_VIDEO = 6;
	private final int MESSAGE_TYPE_RECEIVE_VOICE = 7;
	private final int MESSAGE_TYPE_SEND_VOICE = 8;
	
	/**
	 * Used both as the Glide request context and as the source of the ContentResolver that decodes
	 * local image and video thumbnails.
	 */
	private Activity mActivity;
	private List<EMMessage> mList;
	/**
	 * Null until setOnItemClickListener is called. Every click handler checks for null, so taps
	 * before then do nothing.
	 */
	private OnItemClickListener onItemClickListener;
	
	private LayoutInflater mInflater;
	/**
	 * Holds only the most recently started voice animation, whichever row it belongs to.
	 * stopVoicePlayAnimation stops this one drawable, not an animation looked up from the
	 * ImageView it is passed.
	 */
	private AnimationDrawable voiceAnimation;
	/**
	 * Fetched once here through getInstance, then used by every voice row's click handler, by
	 * playVoice and by onDetachedFromWindow.
	 */
	private EaseChatRowVoicePlayer voicePlayer;
	
	public MessageAdapter(Activity activity, List<EMMessage> list) {
		mActivity = activity;
		mList = list;
		mInflater = LayoutInflater.from(activity);
		// The inflater is created once from the activity and reused for every row that
		// onCreateViewHolder inflates.
		voicePlayer = EaseChatRowVoicePlayer.getInstance(activity);
	}
	
	@Override
	public int getItemViewType(int position) {
		// The view type combines the body type with the direction. For example, a received IMAGE
		// message gives 3 and a sent VOICE message gives 8.
		EMMessage message = mList.get(position);
		EMMessage.Type messageType = message.getType();
		
		switch (messageType) {
			case TXT:
				return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_TXT : MESSAGE_TYPE_SEND_TXT;
			case IMAGE:
				return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_IMAGE : MESSAGE_TYPE_SEND_IMAGE;
			case VIDEO:
				return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_VIDEO : MESSAGE_TYPE_SEND_VIDEO;
			case VOICE:
				return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECEIVE_VOICE : MESSAGE_TYPE_SEND_VOICE;
		}
		
		// Message types other than the four listed here fall through to -1.
		return -1;
	}
	
	/**
	 * Each layout is inflated with attachToRoot false. RecyclerView attaches the row itself, and
	 * passing the parent still produces the layout params the bind step later casts and resizes.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		switch (viewType) {
			case MESSAGE_TYPE_RECEIVE_TXT:
				return new ChatRowTxtReceive(mInflater.inflate(R.layout.item_view_chat_row_text_recieve, parent, false));
			case MESSAGE_TYPE_SEND_TXT:
				return new ChatRowTxtSend(mInflater.inflate(R.layout.item_view_chat_row_text_send, parent, false));
			case MESSAGE_TYPE_RECEIVE_IMAGE:
				return new ChatRowImageReceive(mInflater.inflate(R.layout.item_view_chat_row_image_recieve, parent, false));
			case MESSAGE_TYPE_SEND_IMAGE:
				return new ChatRowImageSend(mInflater.inflate(R.layout.item_view_chat_row_image_send, parent, false));
			case MESSAGE_TYPE_RECEIVE_VIDEO:
				return new ChatRowVideoReceive(mInflater.inflate(R.layout.item_view_chat_row_video_receive, parent, false));
			case MESSAGE_TYPE_SEND_VIDEO:
				return new ChatRowVideoSend(mInflater.inflate(R.layout.item_view_chat_row_video_send, parent, false));
			case MESSAGE_TYPE_RECEIVE_VOICE:
				return new ChatRowVoiceReceive(mInflater.inflate(R.layout.item_view_chat_row_voice_receive, parent, false));
			case MESSAGE_TYPE_SEND_VOICE:
				return new ChatRowVoiceSend(mInflater.inflate(R.layout.item_view_chat_row_voice_send, parent, false));
		}
		
		return null;
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// The message and position are captured as finals so the click listeners created below can
		// use them. Each branch sets every visibility it controls, because a recycled holder still
		// carries the state of the message it last showed.
		final EMMessage message = mList.get(position);
		switch (getItemViewType(position)) {
			case MESSAGE_TYPE_RECEIVE_TXT:
				final ChatRowTxtReceive receiveHolder = (ChatRowTxtReceive) holder;
				// The time header rule, repeated in every branch: the first row always shows the
				// formatted time, and any later row shows it only if its formatted string differs
				// from the previous message's. A run of messages that format to the same string
				// therefore shows one header, on its first row.
				if (position == 0) {
					receiveHolder.mTimeTv.setVisibility(View.VISIBLE);
					receiveHolder.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
				} else {
					if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
						receiveHolder.mTimeTv.setVisibility(View.GONE);
					} else {
						receiveHolder.mTimeTv.setVisibility(View.VISIBLE);
						receiveHolder.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
					}
				}
				try {
					// The sender's avatar URL comes from the "chat_attribute_avatar_from" message
					// attribute. If the attribute is absent, getStringAttribute throws
					// HyphenateException, and the placeholder is loaded for this row instead.
					Glide.with(mActivity).load(message.getStringAttribute("chat_attribute_avatar_from"))
							.apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(receiveHolder.mUserAvatarIv);
				} catch (HyphenateException e) {
					Glide.with(mActivity).load(R.mipmap.ic_launcher).into(receiveHolder.mUserAvatarIv);
				}
				// The cast depends on getItemViewType having chosen this branch only for TXT
				// messages, whose body is an EMTextMessageBody.
				EMTextMessageBody txtMsgBody = (EMTextMessageBody) message.getBody();
				receiveHolder.mMessageContentTv.setText(txtMsgBody.getMessage());
				
				break;
			case MESSAGE_TYPE_SEND_TXT:
				final ChatRowTxtSend sendHolder = (ChatRowTxtSend) holder;
				if (position == 0) {
					sendHolder.mTimeTv.setVisibility(View.VISIBLE);
					sendHolder.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
				} else {
					if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
						sendHolder.mTimeTv.setVisibility(View.GONE);
					} else {
						sendHolder.mTimeTv.setVisibility(View.VISIBLE);
						sendHolder.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
					}
				}
				// Sent rows load the avatar from UserUtils instead of reading a message attribute,
				// with the launcher icon as the placeholder.
				Glide.with(mActivity).load(UserUtils.getInstance().getAvatar())
						.apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(sendHolder.mUserAvatarIv);
				EMTextMessageBody sendTxtMsgBody = (EMTextMessageBody) message.getBody();
				sendHolder.mMessageContentTv.setText(sendTxtMsgBody.getMessage());
				
				// CREATE and INPROGRESS show the progress bar, FAIL shows the retry icon, and
				// SUCCESS hides both. Each case sets both views so a recycled row cannot keep a
				// stale indicator.
				switch (message.status()) {
					case CREATE:
					case INPROGRESS:
						sendHolder.mSendFailIv.setVisibility(View.GONE);
						sendHolder.mSendStatusPb.setVisibility(View.VISIBLE);
						break;
					case FAIL:
						sendHolder.mSendFailIv.setVisibility(View.VISIBLE);
						sendHolder.mSendStatusPb.setVisibility(View.GONE);
						break;
					case SUCCESS:
						sendHolder.mSendFailIv.setVisibility(View.GONE);
						sendHolder.mSendStatusPb.setVisibility(View.GONE);
						break;
				}
				
				// The listener is replaced on every bind, so a tap on the retry icon always
				// reports the message currently bound to this row.
				sendHolder.mSendFailIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onResendClick(position, message);
						}
					}
				});
				
				break;
			case MESSAGE_TYPE_RECEIVE_IMAGE:
				final ChatRowImageReceive receiveHolder1 = (ChatRowImageReceive) holder;
				if (position == 0) {
					receiveHolder1.mTimeTv.setVisibility(View.VISIBLE);
					receiveHolder1.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
				} else {
					if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
						receiveHolder1.mTimeTv.setVisibility(View.GONE);
					} else {
						receiveHolder1.mTimeTv.setVisibility(View.VISIBLE);
						receiveHolder1.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
					}
				}
				try {
					Glide.with(mActivity).load(message.getStringAttribute("chat_attribute_avatar_from"))
							.apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(receiveHolder1.mUserAvatarIv);
				} catch (HyphenateException e) {
					Glide.with(mActivity).load(R.mipmap.ic_launcher).into(receiveHolder1.mUserAvatarIv);
				}
				final EMImageMessageBody imgMsgBody = (EMImageMessageBody) message.getBody();
				// The cast assumes the image view's parent in this layout is a LinearLayout. The
				// box is sized from the body's reported dimensions.
				LinearLayout.LayoutParams receiveParams = (LinearLayout.LayoutParams) receiveHolder1.mMessageContentIv.getLayoutParams();
				// Wide images are fitted to a 120dp width with their aspect ratio kept. Narrower
				// images keep their pixel size, and each side is raised to at least 42dp. For
				// example, if dp2px(120) is 360 and dp2px(42) is 126, a 1080x720 image becomes
				// 360x240, while a 60x30 image becomes 126x126.
				if (imgMsgBody.getWidth() >= DisplayUtils.dp2px(120)) {
					receiveParams.width = (int) DisplayUtils.dp2px(120);
					// The float from dp2px is multiplied in before the division, so the ratio is
					// not cut to an integer too early. A 1080x2160 image gives 2160*360/1080 =
					// 720.
					int height = (int) ((imgMsgBody.getHeight() * DisplayUtils.dp2px(120)) / imgMsgBody.getWidth());
					if (height < DisplayUtils.dp2px(42)) {
						receiveParams.height = (int) DisplayUtils.dp2px(42);
					} else {
						receiveParams.height = height;
					}
				} else {
					if (imgMsgBody.getWidth() < DisplayUtils.dp2px(42)) {
						receiveParams.width = (int) DisplayUtils.dp2px(42);
					} else {
						receiveParams.width = imgMsgBody.getWidth();
					}
					if (imgMsgBody.getHeight() < DisplayUtils.dp2px(42)) {
						receiveParams.height = (int) DisplayUtils.dp2px(42);
					} else {
						receiveParams.height = imgMsgBody.getHeight();
					}
				}
				// Reassigning the params asks for a new layout, so the row takes the new size
				// before Glide fills it.
				receiveHolder1.mMessageContentIv.setLayoutParams(receiveParams);
				Glide.with(mActivity).load(imgMsgBody.getThumbnailUrl()).into(receiveHolder1.mMessageContentIv);
				
				receiveHolder1.mMessageContentIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onImageClick(position, message);
						}
					}
				});
				
				break;
			case MESSAGE_TYPE_SEND_IMAGE:
				final ChatRowImageSend sendHolder1 = (ChatRowImageSend) holder;
				if (position == 0) {
					sendHolder1.mTimeTv.setVisibility(View.VISIBLE);
					sendHolder1.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
				} else {
					if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
						sendHolder1.mTimeTv.setVisibility(View.GONE);
					} else {
						sendHolder1.mTimeTv.setVisibility(View.VISIBLE);
						sendHolder1.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
					}
				}
				Glide.with(mActivity).load(UserUtils.getInstance().getAvatar())
						.apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(sendHolder1.mUserAvatarIv);
				final EMImageMessageBody imgMsgBody1 = (EMImageMessageBody) message.getBody();
				LinearLayout.LayoutParams sendParams = (LinearLayout.LayoutParams) sendHolder1.mMessageContentIv.getLayoutParams();
				// With no thumbnail URL, the size comes from decoding the local image through
				// MediaStore, and the local URI is shown instead.
				if (TextUtils.isEmpty(imgMsgBody1.getThumbnailUrl())) {
					Bitmap bitmap = null;
					try {
						// An IOException only prints its stack trace and leaves bitmap null, which
						// sends the code to the 42dp-square fallback below.
						bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), imgMsgBody1.getLocalUri());
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (bitmap == null) {
						sendParams.width = (int) DisplayUtils.dp2px(42);
						sendParams.height = (int) DisplayUtils.dp2px(42);
					} else if (bitmap.getWidth() >= DisplayUtils.dp2px(120)) {
						sendParams.width = (int) DisplayUtils.dp2px(120);
						int height = (int) ((bitmap.getHeight() * DisplayUtils.dp2px(120)) / bitmap.getWidth());
						if (height < DisplayUtils.dp2px(42)) {
							sendParams.height = (int) DisplayUtils.dp2px(42);
						} else {
							sendParams.height = height;
						}
					} else {
						if (bitmap.getWidth() < DisplayUtils.dp2px(42)) {
							sendParams.width = (int) DisplayUtils.dp2px(42);
						} else {
							sendParams.width = bitmap.getWidth();
						}
						if (bitmap.getHeight() < DisplayUtils.dp2px(42)) {
							sendParams.height = (int) DisplayUtils.dp2px(42);
						} else {
							sendParams.height = bitmap.getHeight();
						}
					}
					Glide.with(mActivity).load(imgMsgBody1.getLocalUri()).into(sendHolder1.mMessageContentIv);
				} else {
					// With a thumbnail URL present, sizing uses the dimensions reported by the
					// message body, exactly as in the received-image branch.
					if (imgMsgBody1.getWidth() >= DisplayUtils.dp2px(120)) {
						sendParams.width = (int) DisplayUtils.dp2px(120);
						int height = (int) ((imgMsgBody1.getHeight() * DisplayUtils.dp2px(120)) / imgMsgBody1.getWidth());
						if (height < DisplayUtils.dp2px(42)) {
							sendParams.height = (int) DisplayUtils.dp2px(42);
						} else {
							sendParams.height = height;
						}
					} else {
						if (imgMsgBody1.getWidth() < DisplayUtils.dp2px(42)) {
							sendParams.width = (int) DisplayUtils.dp2px(42);
						} else {
							sendParams.width = imgMsgBody1.getWidth();
						}
						if (imgMsgBody1.getHeight() < DisplayUtils.dp2px(42)) {
							sendParams.height = (int) DisplayUtils.dp2px(42);
						} else {
							sendParams.height = imgMsgBody1.getHeight();
						}
					}
					Glide.with(mActivity).load(imgMsgBody1.getThumbnailUrl()).into(sendHolder1.mMessageContentIv);
				}
				// Applied once after either branch, so both paths share a single relayout.
				sendHolder1.mMessageContentIv.setLayoutParams(sendParams);
				
				switch (message.status()) {
					case CREATE:
					case INPROGRESS:
						sendHolder1.mSendFailIv.setVisibility(View.GONE);
						sendHolder1.mSendStatusPb.setVisibility(View.VISIBLE);
						break;
					case FAIL:
						sendHolder1.mSendFailIv.setVisibility(View.VISIBLE);
						sendHolder1.mSendStatusPb.setVisibility(View.GONE);
						break;
					case SUCCESS:
						sendHolder1.mSendFailIv.setVisibility(View.GONE);
						sendHolder1.mSendStatusPb.setVisibility(View.GONE);
						break;
				}
				
				sendHolder1.mSendFailIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onResendClick(position, message);
						}
					}
				});
				
				// Sent images report taps through onImageClick just as received ones do, so the
				// listener gets both directions.
				sendHolder1.mMessageContentIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onImageClick(position, message);
						}
					}
				});
				
				break;
			case MESSAGE_TYPE_RECEIVE_VIDEO:
				final ChatRowVideoReceive receiveHolder2 = (ChatRowVideoReceive) holder;
				if (position == 0) {
					receiveHolder2.mTimeTv.setVisibility(View.VISIBLE);
					receiveHolder2.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
				} else {
					if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
						receiveHolder2.mTimeTv.setVisibility(View.GONE);
					} else {
						receiveHolder2.mTimeTv.setVisibility(View.VISIBLE);
						receiveHolder2.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
					}
				}
				try {
					Glide.with(mActivity).load(message.getStringAttribute("chat_attribute_avatar_from"))
							.apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(receiveHolder2.mUserAvatarIv);
				} catch (HyphenateException e) {
					Glide.with(mActivity).load(R.mipmap.ic_launcher).into(receiveHolder2.mUserAvatarIv);
				}
				EMVideoMessageBody videoMsgBody = (EMVideoMessageBody) message.getBody();
				// Video bubbles have a fixed 150dp width, and the height follows the thumbnail's
				// aspect ratio with a floor of 42dp. For example, if dp2px(150) is 450 and
				// dp2px(42) is 126, a 640x360 thumbnail gives 450*360/640 = 253 px, while a
				// 1000x100 thumbnail gives 45, which is raised to 126.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) receiveHolder2.mMessageContentRl.getLayoutParams();
				params.width = (int) DisplayUtils.dp2px(150);
				params.height = (int) Math.max(DisplayUtils.dp2px(150) * videoMsgBody.getThumbnailHeight() / videoMsgBody.getThumbnailWidth(), DisplayUtils.dp2px(42));
				receiveHolder2.mMessageContentRl.setLayoutParams(params);
				// The placeholder drawable fills the thumbnail view until Glide has loaded the
				// remote thumbnail.
				Glide.with(mActivity).load(videoMsgBody.getThumbnailUrl()).placeholder(R.drawable.image_placeholder).into(receiveHolder2.mVideoThumbIv);
				receiveHolder2.mMessageContentRl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onVideoClick(position, message);
						}
					}
				});
				break;
			case MESSAGE_TYPE_SEND_VIDEO:
				final ChatRowVideoSend sendHolder2 = (ChatRowVideoSend) holder;
				if (position == 0) {
					sendHolder2.mTimeTv.setVisibility(View.VISIBLE);
					sendHolder2.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
				} else {
					if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
						sendHolder2.mTimeTv.setVisibility(View.GONE);
					} else {
						sendHolder2.mTimeTv.setVisibility(View.VISIBLE);
						sendHolder2.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
					}
				}
				Glide.with(mActivity).load(UserUtils.getInstance().getAvatar())
						.apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(sendHolder2.mUserAvatarIv);
				EMVideoMessageBody sendVideoMsgBody = (EMVideoMessageBody) message.getBody();
				LinearLayout.LayoutParams sendParams1 = (LinearLayout.LayoutParams) sendHolder2.mMessageContentRl.getLayoutParams();
				// Before a thumbnail URL exists, the local thumbnail is decoded only to learn its
				// aspect ratio. If it cannot be decoded, the height falls back to 42dp.
				if (TextUtils.isEmpty(sendVideoMsgBody.getThumbnailUrl())) {
					Bitmap bitmap = null;
					try {
						bitmap = MediaStore.Images.Media.getBitmap(mActivity.getContentResolver(), sendVideoMsgBody.getLocalThumbUri());
					} catch (IOException e) {
						e.printStackTrace();
					}
					sendParams1.width = (int) DisplayUtils.dp2px(150);
					sendParams1.height = bitmap == null ? (int) DisplayUtils.dp2px(42) : (int) Math.max(DisplayUtils.dp2px(150) * bitmap.getHeight() / bitmap.getWidth(), DisplayUtils.dp2px(42));
					Glide.with(mActivity).load(sendVideoMsgBody.getLocalThumbUri()).placeholder(R.drawable.image_placeholder).into(sendHolder2.mVideoThumbIv);
				} else {
					sendParams1.width = (int) DisplayUtils.dp2px(150);
					// Once a URL exists, the thumbnail dimensions stored in the body are used with
					// the same 150dp-wide rule as received videos.
					sendParams1.height = (int) Math.max(DisplayUtils.dp2px(150) * sendVideoMsgBody.getThumbnailHeight() / sendVideoMsgBody.getThumbnailWidth(), DisplayUtils.dp2px(42));
					Glide.with(mActivity).load(sendVideoMsgBody.getThumbnailUrl()).into(sendHolder2.mVideoThumbIv);
				}
				sendHolder2.mMessageContentRl.setLayoutParams(sendParams1);
				
				switch (message.status()) {
					case CREATE:
					case INPROGRESS:
						sendHolder2.mSendFailIv.setVisibility(View.GONE);
						sendHolder2.mSendStatusPb.setVisibility(View.VISIBLE);
						break;
					case FAIL:
						sendHolder2.mSendFailIv.setVisibility(View.VISIBLE);
						sendHolder2.mSendStatusPb.setVisibility(View.GONE);
						break;
					case SUCCESS:
						sendHolder2.mSendFailIv.setVisibility(View.GONE);
						sendHolder2.mSendStatusPb.setVisibility(View.GONE);
						break;
				}
				
				sendHolder2.mSendFailIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onResendClick(position, message);
						}
					}
				});
				
				sendHolder2.mMessageContentRl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onVideoClick(position, message);
						}
					}
				});
				
				break;
			case MESSAGE_TYPE_RECEIVE_VOICE:
				final ChatRowVoiceReceive voiceReceiveHolder = (ChatRowVoiceReceive) holder;
				if (position == 0) {
					voiceReceiveHolder.mTimeTv.setVisibility(View.VISIBLE);
					voiceReceiveHolder.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
				} else {
					if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
						voiceReceiveHolder.mTimeTv.setVisibility(View.GONE);
					} else {
						voiceReceiveHolder.mTimeTv.setVisibility(View.VISIBLE);
						voiceReceiveHolder.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
					}
				}
				try {
					Glide.with(mActivity).load(message.getStringAttribute("chat_attribute_avatar_from"))
							.apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(voiceReceiveHolder.mUserAvatarIv);
				} catch (HyphenateException e) {
					Glide.with(mActivity).load(R.mipmap.ic_launcher).into(voiceReceiveHolder.mUserAvatarIv);
				}
				final EMVoiceMessageBody voiceMsgBody = (EMVoiceMessageBody) message.getBody();
				// The length is shown with a '' suffix, so a length of 7 reads 7''.
				voiceReceiveHolder.mVoiceLengthTv.setText(voiceMsgBody.getLength() + "''");
				
				// INVISIBLE rather than GONE keeps the unread dot's space, so the bubble does not
				// shift once the message has been listened to.
				if (message.isListened()) {
					voiceReceiveHolder.mUnreadV.setVisibility(View.INVISIBLE);
				} else {
					voiceReceiveHolder.mUnreadV.setVisibility(View.VISIBLE);
				}
				
				// The bubble width grows by 5dp per unit of length and is kept between 90dp and
				// 180dp. For example, length 10 gives 50dp, which is raised to 90dp; length 30
				// gives 150dp; length 60 gives 300dp, which is capped at 180dp.
				int voiceReceiveWidth = (int) Math.min(DisplayUtils.dp2px(180), Math.max(voiceMsgBody.getLength() * DisplayUtils.dp2px(5), DisplayUtils.dp2px(90)));
				LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) voiceReceiveHolder.mMessageContentRl.getLayoutParams();
				params1.width = voiceReceiveWidth;
				voiceReceiveHolder.mMessageContentRl.setLayoutParams(params1);
				
				voiceReceiveHolder.mMessageContentRl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// If something is playing, it is stopped first. Then the player's current
						// id is compared with this message's id, and equal ids mean the tap landed
						// on the playing row, so the tap acts only as a stop.
						if (voicePlayer.isPlaying()) {
							voicePlayer.stop();
							stopVoicePlayAnimation(message, voiceReceiveHolder.mVoiceIconIv);
							String playId = voicePlayer.getCurrentPlayingId();
							// 如果是播放同一条语音
							if (message.getMsgId().equals(playId)) {
								return;
							}
						}
						// The local URI is resolved to a file path. If the file is already there
						// it plays at once; otherwise the attachment is downloaded first.
						String uri = UriUtils.getFilePath(mActivity, voiceMsgBody.getLocalUri());
						File file = new File(uri);
						if (file.exists() && file.isFile()) {
							// 播放语音文件
							playVoice(message, voiceReceiveHolder.mVoiceIconIv);
							// 开启动画
							startVoicePlayAnimation(message, voiceReceiveHolder.mVoiceIconIv, voiceReceiveHolder.mUnreadV);
						} else {
							// The unread dot view is passed along so that it can be hidden once
							// the downloaded file starts playing.
							asyncDownloadVoice(message, voiceReceiveHolder.mVoiceIconIv, voiceReceiveHolder.mUnreadV);
						}
					}
				});
				
				break;
			case MESSAGE_TYPE_SEND_VOICE:
				final ChatRowVoiceSend voiceSendHolder = (ChatRowVoiceSend) holder;
				if (position == 0) {
					voiceSendHolder.mTimeTv.setVisibility(View.VISIBLE);
					voiceSendHolder.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
				} else {
					if (TextUtils.equals(DateUtils.emchatTimeFormat(message.getMsgTime()), DateUtils.emchatTimeFormat(mList.get(position - 1).getMsgTime()))) {
						voiceSendHolder.mTimeTv.setVisibility(View.GONE);
					} else {
						voiceSendHolder.mTimeTv.setVisibility(View.VISIBLE);
						voiceSendHolder.mTimeTv.setText(DateUtils.emchatTimeFormat(message.getMsgTime()));
					}
				}
				Glide.with(mActivity).load(UserUtils.getInstance().getAvatar())
						.apply(RequestOptions.placeholderOf(R.mipmap.ic_launcher)).into(voiceSendHolder.mUserAvatarIv);
				final EMVoiceMessageBody voiceMsgBody1 = (EMVoiceMessageBody) message.getBody();
				voiceSendHolder.mVoiceLengthTv.setText(voiceMsgBody1.getLength() + "''");
				
				// Uses the same width formula as received voice rows, but the lower bound is 70dp
				// instead of 90dp.
				int voiceSendWidth = (int) Math.min(DisplayUtils.dp2px(180), Math.max(voiceMsgBody1.getLength() * DisplayUtils.dp2px(5), DisplayUtils.dp2px(70)));
				LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) voiceSendHolder.mMessageContentRl.getLayoutParams();
				params2.width = voiceSendWidth;
				voiceSendHolder.mMessageContentRl.setLayoutParams(params2);
				
				switch (message.status()) {
					case CREATE:
					case INPROGRESS:
						voiceSendHolder.mSendFailIv.setVisibility(View.GONE);
						voiceSendHolder.mSendStatusPb.setVisibility(View.VISIBLE);
						break;
					case FAIL:
						voiceSendHolder.mSendFailIv.setVisibility(View.VISIBLE);
						voiceSendHolder.mSendStatusPb.setVisibility(View.GONE);
						break;
					case SUCCESS:
						voiceSendHolder.mSendFailIv.setVisibility(View.GONE);
						voiceSendHolder.mSendStatusPb.setVisibility(View.GONE);
						break;
				}
				
				voiceSendHolder.mSendFailIv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onItemClickListener != null) {
							onItemClickListener.onResendClick(position, message);
						}
					}
				});
				
				voiceSendHolder.mMessageContentRl.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (voicePlayer.isPlaying()) {
							voicePlayer.stop();
							stopVoicePlayAnimation(message, voiceSendHolder.mVoiceIconIv);
							String playId = voicePlayer.getCurrentPlayingId();
							// 如果是播放同一条语音
							if (message.getMsgId().equals(playId)) {
								return;
							}
						}
						String uri = UriUtils.getFilePath(mActivity, voiceMsgBody1.getLocalUri());
						File file = new File(uri);
						if (file.exists() && file.isFile()) {
							// 播放语音文件
							playVoice(message, voiceSendHolder.mVoiceIconIv);
							// 开启动画
							startVoicePlayAnimation(message, voiceSendHolder.mVoiceIconIv, null);
						} else {
							asyncDownloadVoice(message, voiceSendHolder.mVoiceIconIv, null);
						}
					}
				});
				
				break;
		}
	}
	
	@Override
	public int getItemCount() {
		// The row count is read directly from the shared list.
		return mList.size();
	}
	
	/**
	 * Marks the message as listened through the chat manager before playback, so the isListened
	 * check in onBindViewHolder hides the unread dot on later binds.
	 */
	private void playVoice(final EMMessage message, final ImageView voiceImageView) {
		//设为已读
		if (!message.isListened()) {
			EMClient.getInstance().chatManager().setVoiceMessageListened(message);
		}
		//播放
		voicePlayer.play(message, new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// When playback finishes naturally, the completion callback puts the static icon
				// back on this row's ImageView.
				stopVoicePlayAnimation(message, voiceImageView);
			}
		});
	}
	
	/**
	 * Sets the drawable by direction, then casts getDrawable() to AnimationDrawable. This only
	 * works if voice_from_icon and voice_to_icon are animation drawables. The started animation is
	 * stored in voiceAnimation so that a later stop can reach it.
	 */
	public void startVoicePlayAnimation(EMMessage message, ImageView voiceImageView, View mUnreadV) {
		if (message.direct() == EMMessage.Direct.RECEIVE) {
			voiceImageView.setImageResource(R.drawable.voice_from_icon);
		} else {
			voiceImageView.setImageResource(R.drawable.voice_to_icon);
		}
		voiceAnimation = (AnimationDrawable) voiceImageView.getDrawable();
		voiceAnimation.start();
		// The unread dot is hidden only for received messages, and only when a view was supplied.
		if (message.direct() == EMMessage.Direct.RECEIVE && mUnreadV != null) {
			mUnreadV.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Stops whatever animation voiceAnimation last held, then sets the static icon that matches
	 * the direction on the ImageView passed in.
	 */
	public void stopVoicePlayAnimation(EMMessage message, ImageView voiceImageView) {
		if (voiceAnimation != null) {
			voiceAnimation.stop();
		}
		if (message.direct() == EMMessage.Direct.RECEIVE) {
			voiceImageView.setImageResource(R.mipmap.ease_chatfrom_voice_playing);
		} else {
			voiceImageView.setImageResource(R.mipmap.ease_chatto_voice_playing);
		}
	}
	
	/**
	 * Downloads the voice attachment on AsyncTask's background thread. It then returns to the main
	 * thread in onPostExecute to check the file and start playback.
	 */
	private void asyncDownloadVoice(final EMMessage message, final ImageView voiceImageView, final View mUnreadV) {
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... params) {
				// The return value is not used. Success is judged afterwards only by whether the
				// local file exists.
				EMClient.getInstance().chatManager().downloadAttachment(message);
				return null;
			}
			
			@Override
			protected void onPostExecute(Void aVoid) {
				super.onPostExecute(aVoid);
				
				EMVoiceMessageBody voiceMsgBody = (EMVoiceMessageBody) message.getBody();
				// The body is read again after the download instead of reusing an earlier path, so
				// the check uses the message's local URI as it stands now.
				String uri = UriUtils.getFilePath(mActivity, voiceMsgBody.getLocalUri());
				File file = new File(uri);
				// If the file is still missing, nothing is played and no feedback is shown.
				if (file.exists() && file.isFile()) {
					playVoice(message, voiceImageView);
					startVoicePlayAnimation(message, voiceImageView, mUnreadV);
				}
			}
		}.execute();
	}
	
	/**
	 * 文本 发送
	 */
	public class ChatRowTxtSend extends RecyclerView.ViewHolder {
		TextView mTimeTv;
		ImageView mUserAvatarIv;
		TextView mMessageContentTv;
		ImageView mSendFailIv;
		ProgressBar mSendStatusPb;
		
		/**
		 * Each view is looked up by id once, when the holder is created, so binding never calls
		 * findViewById.
		 */
		public ChatRowTxtSend(View itemView) {
			super(itemView);
			mTimeTv = itemView.findViewById(R.id.time);
			mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
			mMessageContentTv = itemView.findViewById(R.id.message_content);
			mSendFailIv = itemView.findViewById(R.id.send_fail);
			mSendStatusPb = itemView.findViewById(R.id.sending_status);
		}
	}
	
	/**
	 * 文本 接收
	 */
	public class ChatRowTxtReceive extends RecyclerView.ViewHolder {
		TextView mTimeTv;
		ImageView mUserAvatarIv;
		TextView mMessageContentTv;
		
		/**
		 * Received text rows have no retry icon or progress bar, because onBindViewHolder shows
		 * sending status only for sent rows.
		 */
		public ChatRowTxtReceive(View itemView) {
			super(itemView);
			mTimeTv = itemView.findViewById(R.id.time);
			mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
			mMessageContentTv = itemView.findViewById(R.id.message_content);
		}
	}
	
	/**
	 * 图片 发送
	 */
	public class ChatRowImageSend extends RecyclerView.ViewHolder {
		TextView mTimeTv;
		ImageView mUserAvatarIv;
		ImageView mMessageContentIv;
		ImageView mSendFailIv;
		ProgressBar mSendStatusPb;
		
		public ChatRowImageSend(View itemView) {
			super(itemView);
			mTimeTv = itemView.findViewById(R.id.time);
			mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
			// Here the message_content id resolves to an ImageView. In the video and voice layouts
			// the same id is a RelativeLayout, and each holder's field type has to match its own
			// layout.
			mMessageContentIv = itemView.findViewById(R.id.message_content);
			mSendFailIv = itemView.findViewById(R.id.send_fail);
			mSendStatusPb = itemView.findViewById(R.id.sending_status);
		}
	}
	
	/**
	 * 图片 接收
	 */
	public class ChatRowImageReceive extends RecyclerView.ViewHolder {
		TextView mTimeTv;
		ImageView mUserAvatarIv;
		ImageView mMessageContentIv;
		
		/**
		 * This holder has the same views as the sent image row minus the status views, matching
		 * the fields the received-image branch binds.
		 */
		public ChatRowImageReceive(View itemView) {
			super(itemView);
			mTimeTv = itemView.findViewById(R.id.time);
			mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
			mMessageContentIv = itemView.findViewById(R.id.message_content);
		}
	}
	
	/**
	 * 视频 发送
	 */
	public class ChatRowVideoSend extends RecyclerView.ViewHolder {
		TextView mTimeTv;
		ImageView mUserAvatarIv;
		RelativeLayout mMessageContentRl;
		ImageView mVideoThumbIv;
		ImageView mSendFailIv;
		ProgressBar mSendStatusPb;
		
		public ChatRowVideoSend(View itemView) {
			super(itemView);
			mTimeTv = itemView.findViewById(R.id.time);
			mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
			mMessageContentRl = itemView.findViewById(R.id.message_content);
			// video_thumb is the ImageView inside the message_content container. The container
			// gets the size and the tap listener, and this view gets the thumbnail.
			mVideoThumbIv = itemView.findViewById(R.id.video_thumb);
			mSendFailIv = itemView.findViewById(R.id.send_fail);
			mSendStatusPb = itemView.findViewById(R.id.sending_status);
		}
	}
	
	/**
	 * 视频 接收
	 */
	public class ChatRowVideoReceive extends RecyclerView.ViewHolder {
		TextView mTimeTv;
		ImageView mUserAvatarIv;
		RelativeLayout mMessageContentRl;
		ImageView mVideoThumbIv;
		
		public ChatRowVideoReceive(View itemView) {
			super(itemView);
			mTimeTv = itemView.findViewById(R.id.time);
			mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
			// As with sent videos, message_content is the sized and clickable container, and
			// video_thumb holds the image.
			mMessageContentRl = itemView.findViewById(R.id.message_content);
			mVideoThumbIv = itemView.findViewById(R.id.video_thumb);
		}
	}
	
	/**
	 * 语音 发送
	 */
	public class ChatRowVoiceSend extends RecyclerView.ViewHolder {
		TextView mTimeTv;
		ImageView mUserAvatarIv;
		RelativeLayout mMessageContentRl;
		ImageView mSendFailIv;
		ProgressBar mSendStatusPb;
		TextView mVoiceLengthTv;
		ImageView mVoiceIconIv;
		
		public ChatRowVoiceSend(View itemView) {
			super(itemView);
			mTimeTv = itemView.findViewById(R.id.time);
			mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
			mMessageContentRl = itemView.findViewById(R.id.message_content);
			mSendFailIv = itemView.findViewById(R.id.send_fail);
			mSendStatusPb = itemView.findViewById(R.id.sending_status);
			mVoiceLengthTv = itemView.findViewById(R.id.tv_length);
			// iv_voice is the ImageView that startVoicePlayAnimation and stopVoicePlayAnimation
			// swap between the animated and static icons.
			mVoiceIconIv = itemView.findViewById(R.id.iv_voice);
		}
	}
	
	/**
	 * 语音 接收
	 */
	public class ChatRowVoiceReceive extends RecyclerView.ViewHolder {
		TextView mTimeTv;
		ImageView mUserAvatarIv;
		RelativeLayout mMessageContentRl;
		TextView mVoiceLengthTv;
		ImageView mVoiceIconIv;
		View mUnreadV;
		
		public ChatRowVoiceReceive(View itemView) {
			super(itemView);
			mTimeTv = itemView.findViewById(R.id.time);
			mUserAvatarIv = itemView.findViewById(R.id.user_avatar);
			mMessageContentRl = itemView.findViewById(R.id.message_content);
			mVoiceLengthTv = itemView.findViewById(R.id.tv_length);
			mVoiceIconIv = itemView.findViewById(R.id.iv_voice);
			// iv_unread_voice is the dot toggled by isListened during binding and hidden when
			// playback starts.
			mUnreadV = itemView.findViewById(R.id.iv_unread_voice);
		}
	}
	
	/**
	 * RecyclerView.Adapter declares no method with this name, so it runs only when code that holds
	 * the adapter calls it. It stops the shared player if it is playing.
	 */
	public void onDetachedFromWindow() {
		if (voicePlayer.isPlaying()) {
			voicePlayer.stop();
		}
	}
	
	/**
	 * Passing null is allowed: the click handlers check for null, so taps are then ignored.
	 */
	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	
	/**
	 * Resend taps come only from sent rows' retry icons, image taps from image rows in both
	 * directions, and video taps from video rows in both directions. Voice taps are handled inside
	 * the adapter and never reach this listener.
	 */
	public interface OnItemClickListener {
		void onResendClick(int position, EMMessage message);
		
		void onVideoClick(int position, EMMessage message);
		
		void onImageClick(int position, EMMessage message);
	}
}
