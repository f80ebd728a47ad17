/*
 * Receives one Fresco image fetch for AvatarGenerator, copies the decoded bitmap into its index in
 * the shared array, and counts down the latch that generateAvatar waits on. A result, an empty
 * result and a failure each count the latch down, so the waiting thread is released however the
 * fetch ends.
 */
package com.minoto.marketing.view.avatar;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

import java.util.concurrent.CountDownLatch;

class BitmapSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {

    final AvatarGenerator generator;
    final Bitmap[] bitmaps;
    final int index;
    final CountDownLatch latch;

    BitmapSubscriber(AvatarGenerator generator, Bitmap[] bitmaps, int index, CountDownLatch countDownLatch) {
        this.generator = generator;
        this.bitmaps = bitmaps;
        this.index = index;
        this.latch = countDownLatch;
    }

    @Override
    public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
        super.onFailure(dataSource);
        // The countDown comes after the base handling, so a failed fetch still releases the thread
        // waiting in generateAvatar, and that member's slot stays null.
        latch.countDown();
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        CloseableReference<CloseableImage> imageReference = dataSource.getResult();
        if (imageReference != null) {
            try {
                CloseableImage closeableImage = imageReference.get();
                // The cast expects a static image. Any other image type throws ClassCastException
                // here, but the finally block below still closes the reference and counts the
                // latch down.
                CloseableStaticBitmap closeableStaticBitmap = (CloseableStaticBitmap) closeableImage;
                // A copy of the bitmap is kept after the reference is closed below.
                Bitmap underlyingBitmap = closeableStaticBitmap.getUnderlyingBitmap();
                bitmaps[index] = underlyingBitmap.copy(underlyingBitmap.getConfig(), false);
            } finally {
                if (imageReference != null) {
                    imageReference.close();
                }
                // Counts down in the non-null branch; a null result counts down below.
                latch.countDown();
            }
        } else {
            latch.countDown();
        }
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
    }
}
