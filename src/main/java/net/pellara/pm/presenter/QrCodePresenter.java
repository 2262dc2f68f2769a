/*
 * Builds the current user's QR code image with the user's avatar drawn in its centre and shows it
 * in the view. loadQrCode fetches the code content from QrcodeApi. generateQrCode then picks the
 * avatar: the stored avatar URL loaded through Glide, or the bundled default image when the URL is
 * empty or loading fails. buildQrCode encodes the content and composes the avatar on an io thread,
 * and displayQrCode shows the result on the main thread. Sizes come from qrCodeSize and padding,
 * both in dp, so the scaled avatar fits the slot drawn for it.
 */
package net.pellara.pm.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.pellara.pm.R;
import net.pellara.pm.contract.AvatarContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.pm.utils.DensityUtils;
import net.pellara.proto.api.QrcodeApi;
import net.pellara.proto.entity.UserQrcodeEncodeRequest;
import net.pellara.proto.entity.UserQrcodeEncodeResponse;

/**
 * 二维码
 */

public class QrCodePresenter extends BasePresenter<AvatarContract.View> implements AvatarContract.Presenter {
    /**
     * qrCodeSize is the side of the encoded code in dp. padding, in dp, both shrinks the avatar
     * and insets the border inside the white background.
     */
    private int qrCodeSize = 180, padding = 2;

    /**
     * 创建默认头像
     *
     */
    private Bitmap createDefaultAvatar(Context context) {
        Bitmap avatar = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.icon_user_photo);
        return scaleAvatar(context, avatar);
    }

    /**
     * 缩放头像
     *
     */
    private Bitmap scaleAvatar(Context context, Bitmap bitmap) {
        // The avatar side is a quarter of the code minus padding on both sides: 180 / 4 - 2 * 2 =
        // 41 dp, converted to pixels.
        int avatarSize = DensityUtils.dp2px(context, qrCodeSize / 4f - padding * 2);
        float srcWidth = bitmap.getWidth();
        float srcHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height get separate scale factors, so a non-square source is stretched to a
        // square, for example 200x100 to 41x41 dp.
        matrix.postScale(avatarSize / srcWidth, avatarSize / srcHeight);
        return Bitmap.createBitmap(bitmap, 0, 0,
                (int) srcWidth, (int) srcHeight, matrix, true);
    }

    private Bitmap drawAvatarOnQrCode(Context context, Bitmap qrCode, Bitmap scaledAvatar) {
        // If either bitmap is missing, the code comes back as it is, which may itself be null.
        if (qrCode == null || scaledAvatar == null) {
            return qrCode;
        }

        int srcWidth = qrCode.getWidth(), srcHeight = qrCode.getHeight();
        int cornerRadius = DensityUtils.dp2px(context, 5);
        // The avatar area is the middle quarter of the code, spanning 1.5 to 2.5 quarters on both
        // axes. Example: for a code 540 px wide, a quarter is 135, so the white square runs from
        // 202.5 to 337.5.
        float quarterWidth = srcWidth / 4f;

        Bitmap combined = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(combined);
            // draw qr code
            canvas.drawBitmap(qrCode, 0, 0, null);
            // draw avatar background
            RectF rect = new RectF(quarterWidth * 1.5f, quarterWidth * 1.5f,
                    quarterWidth * 2.5f, quarterWidth * 2.5f);
            Paint avatarPaint2 = new Paint(Paint.ANTI_ALIAS_FLAG); //抗锯齿
            avatarPaint2.setColor(Color.WHITE);
            avatarPaint2.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, avatarPaint2);
            // draw border
            int draw = DensityUtils.dp2px(context, padding);
            rect.left += draw;
            rect.top += draw;
            rect.right -= draw;
            rect.bottom -= draw;
            // The same paint is reused, so its anti-aliasing carries over to the stroke.
            avatarPaint2.setStyle(Paint.Style.STROKE);
            avatarPaint2.setColor(Color.BLACK);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, avatarPaint2);

            // draw user avatar
            Paint paint = new Paint();
            //防止边缘锯齿
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new BitmapShader(scaledAvatar,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP));
            // The avatar fills the bordered area: in the example, 135 - 2 * 6 = 123 px. That
            // matches the avatar from scaleAvatar when dp2px turns 41 dp into 123 px.
            float avatarSize = quarterWidth - draw * 2;
            rect = new RectF(0, 0, avatarSize, avatarSize);
            // The canvas is moved to the bordered corner instead of offsetting the rect. The
            // shader's bitmap starts at the canvas origin, so it lines up with the rounded rect,
            // and CLAMP repeats its edge pixels past its size.
            canvas.translate(quarterWidth * 1.5f + draw, quarterWidth * 1.5f + draw);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        } catch (Exception e) {
            // Any drawing failure yields null instead of a bitmap.
            combined = null;
            e.printStackTrace();
        }
        return combined;
    }


    private void buildQrCode(Context context, String qrCodeContent, Bitmap userAvatar) {
        // 构建二维码
        addDisposable(Flowable.create((FlowableOnSubscribe<Bitmap>) e -> encodeQrCode(qrCodeContent, context, e), BackpressureStrategy.DROP)
                // 和头像进行合成
                .map(bitmap -> composeQrAvatar(context, userAvatar, bitmap))
                // 切换到子线程执行
                .subscribeOn(Schedulers.io())
                // 切换到主线程执行
                .observeOn(AndroidSchedulers.mainThread())
                // 显示结果
                .subscribe(this::displayQrCode, QrCodePresenter::ignoreError));

    }

    private void displayQrCode(Bitmap combined) throws Exception {
        // The view may have detached while the image was being built.
        if (view == null) {
            return;
        }
        if (combined != null) {
            view.showAvatar(combined);
        }
    }


    /**
     * Both a view and a context from getContext2 are required; without either, no image is built.
     */
    private void generateQrCode(String qrCodeContent) {
        if (view == null) {
            return;
        }
        Context context = getContext2();
        if (context == null) {
            return;
        }
        String avatar = UserManager.getInstance().getAvatarUrl();
        if (TextUtils.isEmpty(avatar)) {
            // 设置默认头像
            buildQrCode(context, qrCodeContent, createDefaultAvatar(context));
        } else {
            // 获取用户头像
            Glide.with(context).asBitmap().load(avatar).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // The downloaded bitmap gets the same scaling as the default avatar before the
                    // build starts.
                    Bitmap scaledAvatar = scaleAvatar(context, bitmap);
                    buildQrCode(context, qrCodeContent, scaledAvatar);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // 设置默认头像
                    Bitmap avatar = createDefaultAvatar(context);
                    buildQrCode(context, qrCodeContent, avatar);
                }
            });
        }
    }

    /**
     * The code is encoded at qrCodeSize converted to pixels, emitted once, and then the stream
     * completes.
     */
    private void encodeQrCode(String qrCodeContent, Context context, FlowableEmitter<Bitmap> e) throws Exception {
        // 制作二维码
        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(qrCodeContent, DensityUtils.dp2px(context, qrCodeSize));
        e.onNext(qrCode);
        e.onComplete();
    }

    /**
     * Left empty so that encoding and composition errors end the stream without any message.
     */
    private static void ignoreError(Throwable t) throws Exception {

    }


    private Bitmap composeQrAvatar(Context context, Bitmap userAvatar, Bitmap bitmap) throws Exception {
        // Only reorders the arguments, since drawAvatarOnQrCode takes the code before the avatar.
        return drawAvatarOnQrCode(context, bitmap, userAvatar);
    }

    public void loadQrCode() {
        addDisposable(RetrofitClient.createService(QrcodeApi.class)
                .encodeUserQrcode(new UserQrcodeEncodeRequest()
                        .userId(UserManager.getInstance().getUserId()))
                .compose(RxTransformers.flowableTransformer())
                .subscribeWith(new ApiObserver<UserQrcodeEncodeResponse>() {
                    @Override
                    protected void onHandleSuccess(UserQrcodeEncodeResponse dataOrNull) {
                        handleResponse(dataOrNull);
                    }

                    protected void handleResponse(UserQrcodeEncodeResponse dataOrNull) {
                        // A non-null response passes its content string on unchanged; a null
                        // response shows an error in the view.
                        if (dataOrNull != null) {
                            String qrCodeContent = dataOrNull.getQrCode();
                            generateQrCode(qrCodeContent);
                        } else {
                            view.showError("获取失败");
                        }
                    }

                    @Override
                    protected void onHandleError(String msg, int r) {
                        // Only the inherited handling runs, so the view is not told of this
                        // failure.
                        super.onHandleError(msg, r);
                    }
                }));
    }

}
