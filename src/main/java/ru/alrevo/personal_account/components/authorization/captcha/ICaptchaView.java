package ru.alrevo.personal_account.components.authorization.captcha;

import android.widget.ImageView;

import ru.alrevo.common.mvpir.IAuthView;

/**
 * The captcha step: the image the captcha is loaded into, with its progress.
 */
public interface ICaptchaView extends IAuthView {

    ImageView getCaptchaView();

    void showCaptchaView(boolean show);

    void showCaptchaProgress(boolean show);
}
