/*
 * Builds a group's combined avatar from the pictures of up to nine members and saves it as a file
 * named after the group id. Member accounts come from the chat SDK's group record, and each
 * account is looked up in the local user table. A member with an icon and a nonzero "annexWay"
 * preference is fetched through Fresco while the calling thread waits on a latch; every other
 * member gets a default head drawable. Cell positions and sizes come from a raw properties
 * resource keyed by the member count, and BitmapUtil draws the cells and writes the PNG file.
 * Because it blocks on each fetch, generateAvatar is called from AvatarLoadTask's background step.
 */
package com.minoto.marketing.view.avatar;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;

import com.easemob.chat.EMGroupManager;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.RequestHelper;
import com.minoto.marketing.util.StorageFileUtil;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 根据成员信息生成群组的图标
 */
public class AvatarGenerator {

    /**
     * Cell layouts for the current member count, replaced on each call to generateAvatar.
     */
    private List<AvatarPosition> bitmapInfos;
    private Context context;

    /**
     * Returns a new instance on each call, so generations never share these fields.
     */
    public static AvatarGenerator getInstance() {
        return new AvatarGenerator();
    }

    /**
     * The property for a count is a ';'-separated list of cells, each written "x,y,width,height".
     * For example, an entry "10,20,60,60" becomes a cell at (10,20) sized 52 by 52, because 8 is
     * taken off each side. A count with no property makes readRawProperty return null, the split
     * then throws, and generateAvatar's outer catch returns null.
     */
    private List<AvatarPosition> loadLayoutInfo(int number) {
        List<AvatarPosition> m_list = new LinkedList<>();
        String value = RawPropertyReader.readRawProperty(context, String.valueOf(number), R.raw.data);
        Logger.log("value=>" + value);
        String values[] = value.split(";");
        //遍历配置信息
        for (String valueX : values) {
            String info[] = valueX.split(",");
            AvatarPosition info1 = null;
            //遍历子配置信息
            for (int i = 0; i < info.length; i++) {
                info1 = new AvatarPosition();
                info1.x = Float.valueOf(info[0]);
                info1.y = Float.valueOf(info[1]);
                info1.width = Float.valueOf(info[2]) - 8;
                info1.height = Float.valueOf(info[3]) - 8;
            }
            m_list.add(info1);
        }
        return m_list;
    }

    public Bitmap generateAvatar(Application application, String threadId) {
        // context has to be set before loadLayoutInfo, which reads the raw resource through it.
        context = application;
        Bitmap groupBitmap = null;
        try {
            final List<String> members = EMGroupManager.getInstance().getGroup(threadId).getMembers();

            DbUtils mDb = DatabaseHelper.getDbManager(application);
            // Groups with more than nine members are capped at nine, so a 12-member group uses its
            // first nine members and the layout for 9.
            int membersNumber = members.size() > 9 ? 9 : members.size();
            bitmapInfos = loadLayoutInfo(membersNumber);
            Bitmap[] bitmapContainer = new Bitmap[membersNumber];
            for (int i = 0; i < membersNumber; i++) {
                String hxAccount = members.get(i);
                SDUserEntity user = mDb.findFirst(Selector
                        .from(SDUserEntity.class).where(WhereBuilder.b("HX_ACCOUNT", "=",hxAccount)));
                // dev is the member's row in a grid of three per row (members 0-2 give 0, 3-5 give
                // 1, 6-8 give 2), and it picks the layout entry whose width sizes this member's
                // thumbnail.
                int dev = i / 3;
                String orgPath=  Environment.getExternalStorageDirectory()+"/"+ AppConstants.APP_DIR;
                // annexWay stays 0, which means no remote fetch, when the user is unknown, has no
                // icon or has an empty icon. Otherwise it is read from preferences with 0 as the
                // default.
                int annexWay = 0;
                if (user != null) {
                    if (user.getIcon() != null){
                     if(user.getIcon().equals("")) {
                            annexWay = 0;
                     }else{
                        annexWay= Integer.parseInt(PreferenceUtil.getValue(application, "annexWay", 0).toString());

                         }
                    }


                }
                if (user != null&&user.getIcon() != null) {
                    if (annexWay != 0 && RequestHelper.buildKey(annexWay,user.getIcon()) != null) {
                        // BitmapSubscriber counts the latch down on a result, on an empty result
                        // and on a failure, so await returns once the fetch has finished.
                        // CallerThreadExecutor runs the subscriber on whichever thread delivers
                        // the result.
                        CountDownLatch countDownLatch = new CountDownLatch(1);
                        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(RequestHelper.buildKey(annexWay,user.getIcon())))
                                .build();
                        ImagePipeline imagePipeline = Fresco.getImagePipeline();
                        DataSource<CloseableReference<CloseableImage>> dataSource =
                                imagePipeline.fetchDecodedImage(imageRequest, this);
                        dataSource.subscribe(
                                new BitmapSubscriber(this, bitmapContainer, i, countDownLatch),
                                CallerThreadExecutor.getInstance());
                        countDownLatch.await();
                    }
                }
                // Any member still without a bitmap, whether or not a fetch was tried, falls back
                // to the default head image, decoded at reduced size.
                if (bitmapContainer[i] == null) {
                    bitmapContainer[i] = BitmapUtil.decodeSampledBitmap(application.getResources(),
                            R.drawable.temp_user_head);
                }
                // Scales and crops to a square whose side is the cell width, so a cell listed as
                // 60 wide gives a 52 by 52 thumbnail.
                bitmapContainer[i] = ThumbnailUtils.extractThumbnail(bitmapContainer[i], (int) bitmapInfos.get(dev).width, (int) bitmapInfos.get(dev).width);
            }
            // composeGroupAvatar draws one bitmap for each layout entry, so the layout for a count
            // needs no more entries than that count.
            groupBitmap = BitmapUtil.composeGroupAvatar(bitmapInfos, bitmapContainer);

            //回收bitmap
            for (int i = 0; i < bitmapContainer.length; i++) {
                bitmapContainer[i].recycle();
            }
            try {
                // If the save fails, any partly written file is deleted so that a later loadImage
                // does not find it and skip generation.
                BitmapUtil.saveBitmap(application, groupBitmap, threadId);//将合成的图像保存到本地
            } catch (IOException e) {
                e.printStackTrace();
                File file = new File(StorageFileUtil.getSdCardPath() +"/"+AppConstants.AVATAR_DIR,threadId);
                if (file.exists()) {
                    file.delete();
                }
            }
            // The key is removed on both success and failure so that a later loadImage can start
            // again.
            AppImageCache.removeLoadingPath(threadId);
        } catch (Exception e) {
            e.printStackTrace();
            AppImageCache.removeLoadingPath(threadId);
            groupBitmap = null;
        }
        return groupBitmap;
    }
}
