package loading;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** A Glide target with untyped callbacks. */
public abstract class ImageTarget<T> extends CustomTarget<T> {
    public abstract void onResourceReady(@NonNull Object resource);

    public abstract void onLoadCleared();

    @Override
    public abstract void onLoadFailed(@Nullable Drawable errorDrawable);

    @Override
    public abstract void onLoadStarted(@Nullable Drawable placeholder);

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
        onResourceReady((Object) resource);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        onLoadCleared();
    }
}
