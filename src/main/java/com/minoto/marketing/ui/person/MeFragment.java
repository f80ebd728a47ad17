/*
 * Drives the personal screen. It binds the profile header and the menu rows, opens the matching
 * screen for each tapped row, and runs the avatar-change flow. The avatar flow goes from a head
 * tap through AvatarDialogListener (camera request 18 or gallery request 19), then startCrop
 * (request 200), then uploadAvatar and uploadFiles; UploadCallback then stores and shows the
 * returned icon. The QR row chains requestQrCode, QrCodeCallback, showInviteQr and InviteCallback.
 * The helper classes read and write imageDir, imageFile, photoUri, imagePath and uploading
 * directly.
 */
package com.minoto.marketing.ui.person;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.ui.msg.SDPublicActivity;
import com.minoto.marketing.ui.person.trip.TripMainActivity;
import com.minoto.marketing.util.DraftBadgeObserver;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.RequestHelper;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.util.observer.DraftManager;
import com.minoto.marketing.view.dialog.AcquireMethodDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面
 */
@SuppressLint("ValidFragment")
public class MeFragment extends BaseFragment {


    private TextView nameText;
    private TextView signText;
    private SimpleDraweeView headImage;
    private LinearLayout fileLayout;
    private LinearLayout settingsLayout;
    private LinearLayout topicLayout;
    private RelativeLayout detailLayout;


    private LinearLayout publicLayout;
    private LinearLayout attendanceLayout;
    private LinearLayout adviceLayout;
    private LinearLayout qrLayout;

    /**
     * Attachment mode, read from preferences once in initView. loadHeadImage passes it to
     * RequestHelper.buildKey, while uploadAvatar reads the preference again at upload time.
     */
    private int annexWay;

    private LinearLayout tripLayout;
    private LinearLayout inviteLayout;
    private LinearLayout productLayout;

    //草稿箱
    private TextView draftUnreadText;
    private LinearLayout draftLayout;
    private DraftManager draftNotifier;
    private DraftBadgeObserver draftObserver;

    private boolean viewReady;

    /**
     * Absolute path of the cropped head image, set when the crop returns. attachPersonalFile adds
     * a file to the upload only while this is non-empty.
     */
    String imagePath = "";
    private SDUserEntity currentUser;
    private String iconPath = "";
    private String unusedPath = "";
    /**
     * Key of the head image shown last. evictHeadCache uses it to clear exactly that entry after
     * an upload.
     */
    private String headUrl = "";
    /**
     * True from the start of uploadFiles until the progress dialog is cancelled. UploadCallback
     * ignores the reply when it is false.
     */
    boolean uploading;
    /**
     * Bitmap decoded from the crop output. evictHeadCache hands it to ImageLoader under the old
     * head key.
     */
    private Bitmap avatarBitmap;


    @Override
    public int getLayoutId() {
        return R.layout.sd_info;
    }

    @Override
    protected void initView(View view) {
        viewReady = true;
        addLeftLogo();
        setTitle(getString(R.string.str_me));
        addRightButton(R.drawable.add, new TopMenuClickListener(this));
        annexWay = (int) PreferenceUtil.get(getActivity(), "annexWay", 0);
        headImage = (SimpleDraweeView) view.findViewById(R.id.iv_head);
        // Every row, and the head image, is handled by this fragment's onClick, which switches on
        // the view id.
        headImage.setOnClickListener(this);
        nameText = (TextView) view.findViewById(R.id.name);
        signText = (TextView) view.findViewById(R.id.sign);

        detailLayout = (RelativeLayout) view.findViewById(R.id.ll_detail);
        detailLayout.setOnClickListener(this);

        inviteLayout = (LinearLayout) view.findViewById(R.id.ll_invite);
        inviteLayout.setOnClickListener(this);

        publicLayout = (LinearLayout) view.findViewById(R.id.ll_public);
        publicLayout.setOnClickListener(this);

        attendanceLayout = (LinearLayout) view.findViewById(R.id.ll_attendance);
        attendanceLayout.setOnClickListener(this);

        tripLayout = (LinearLayout) view.findViewById(R.id.ll_mytrip);
        tripLayout.setOnClickListener(this);

        productLayout = (LinearLayout) view.findViewById(R.id.ll_product);
        productLayout.setOnClickListener(this);

        adviceLayout = (LinearLayout) view.findViewById(R.id.ll_advice);
        adviceLayout.setOnClickListener(this);

        qrLayout = (LinearLayout) view.findViewById(R.id.ll_erweima);
        qrLayout.setOnClickListener(this);

        fileLayout = (LinearLayout) view.findViewById(R.id.btnFile);
        fileLayout.setOnClickListener(this);
        topicLayout = (LinearLayout) view.findViewById(R.id.btnTopic);
        topicLayout.setOnClickListener(this);
        settingsLayout = (LinearLayout) view.findViewById(R.id.btnSettings);
        settingsLayout.setOnClickListener(this);


        draftUnreadText = (TextView) view.findViewById(R.id.tv_draft_unread_number);
        // The observer is added on every initView call and removed in onDestroyView, so the
        // notifier holds only the badge of the view that is shown.
        draftNotifier = DraftManager.getInstance();
        draftObserver = new DraftBadgeObserver(getActivity(), dbUtils, draftUnreadText);
        draftNotifier.addObserver(draftObserver);
        draftLayout = (LinearLayout) view.findViewById(R.id.ll_draft);
        draftLayout.setOnClickListener(this);


        //更新用户信息
        loadUserInfo();
    }


    /**
     * Crop target, always headimg.jpg under HEAD_DIR, so each crop overwrites the previous one.
     */
    private File cropFile;
    /**
     * Camera directory, created lazily by AvatarDialogListener.
     */
    File imageDir;
    File imageFile;
    /**
     * Image to be cropped: either the camera output file or the Uri the gallery picker returned.
     */
    Uri photoUri;
    /**
     * Uri form of cropFile. The crop result is only processed when this is non-null.
     */
    private Uri cropOutputUri;


    /**
     * 显示用户头像
     */
    protected void showUserInfo(SDUserEntity user) {
        // Only the head image is updated here; loadUserInfo sets the name and department texts.
        if (user != null) {
            loadHeadImage(user.getIcon());
        }
    }

    protected void loadHeadImage(String url) {
        // The key is derived from annexWay and the stored icon path, and it is kept in headUrl so
        // that a later upload can evict this cached image.
        headUrl = RequestHelper.buildKey(annexWay, url);
        ImageLoader.getInstance(getActivity()).display(headUrl, R.drawable.temp_user_head, headImage);
    }

    /**
     * 从本地数据库中加载基本信息
     */
    private void loadLocalUser() {
        try {
            // Looks up the user row by the id saved under user_id. A missing row leaves the head
            // image unchanged, and a database error is only logged.
            SDUserEntity user = dbUtils.findById(SDUserEntity.class, PreferenceUtil.get(getActivity(), "user_id", ""));
            if (user != null) {
                showUserInfo(user);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        draftNotifier.deleteObserver(draftObserver);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {


            case R.id.iv_head:

                // Makes sure IMAGE_DIR exists on external storage before the dialog opens. The
                // camera capture itself writes under CAMERA_DIR.
                String imageDirPath = Environment.getExternalStorageDirectory() + File.separator
                        + AppConstants.IMAGE_DIR + File.separator;
                File fileDir = new File(imageDirPath);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                AcquireMethodDialog pickDialog =
                        new AcquireMethodDialog(getActivity(), new String[]{
                                getString(R.string.camera), getString(R.string.album)});
                pickDialog.show();
                // The listener keeps a reference to the dialog so that its cancel option can close
                // it.
                pickDialog.setListener(new AvatarDialogListener(this, pickDialog));
                break;

            case R.id.ll_detail:
                Intent detailIntent = new Intent(getActivity(), SDPersonalAlterActivity.class);
                // Request code 2 makes onActivityResult reload the name and departments when the
                // detail screen returns OK.
                startActivityForResult(detailIntent, 2);
                break;
            case R.id.ll_public:
                Intent msgIntent = new Intent(getActivity(), SDPublicActivity.class);
                startActivity(msgIntent);
                break;
            case R.id.btnFile:
                //个人文件
                Intent fileIntent = new Intent(getActivity(), MyDocumentActivity.class);
                startActivity(fileIntent);
                break;
            case R.id.btnSettings:
                //个人设置页面
                Intent settingsIntent = new Intent(getActivity(), SettingsActivitiy.class);
                startActivity(settingsIntent);
                break;
            case R.id.ll_erweima:
                // The QR screen opens only after two requests succeed in turn: the base URL
                // lookup, then the invite save.
                requestQrCode();
                break;
            case R.id.btnTopic:
                //我的话题
                Intent topicIntent = new Intent(getActivity(), SDTopicListActivity.class);
                topicIntent.putExtra("all", 1);
                startActivity(topicIntent);
                break;

            case R.id.ll_invite:
                //邀请
                Intent inviteIntent = new Intent(getActivity(), InviteActivity.class);
                startActivity(inviteIntent);
                break;
            case R.id.ll_attendance:
                //我的考勤
                Intent attendanceIntent = new Intent(getActivity(), AttendanceActivity.class);
                startActivity(attendanceIntent);
                break;
            case R.id.ll_mytrip:
                //调用我的行程
                Intent tripIntent = new Intent(getActivity(), TripMainActivity.class);
                startActivity(tripIntent);
                break;
            case R.id.ll_product:
                //产品库
                Intent inventoryIntent = new Intent(getActivity(), CXProductActivity.class);
                startActivity(inventoryIntent);
                break;
            case R.id.ll_advice:
                //意见反馈
                Intent adviceIntent = new Intent(getActivity(), AdviceListActivity.class);
                startActivity(adviceIntent);
                break;
            case R.id.ll_draft:
                //草稿箱
                Intent draftIntent = new Intent(getActivity(), SDDraftActivity.class);
                startActivity(draftIntent);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs RESULT_OK, so a cancelled camera, gallery, crop or detail screen
        // changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 18:
                    // With an output file set, the camera may return a null Intent and write to
                    // imageFile, and that case is cropped from photoUri. If an Intent comes back
                    // instead, no crop starts.
                    if (data != null) {
                        if (data.hasExtra("data")) {
                            Bitmap bitmap = data.getParcelableExtra("data");
                        }
                    } else {
                        startCrop(photoUri);
                    }
                    break;
                case 19:
                    // The gallery returns the chosen image's content Uri, which replaces photoUri
                    // and goes straight to cropping.
                    photoUri = data.getData();
                    startCrop(photoUri);
                    break;
                case 200:
                    if (resultCode == getActivity().RESULT_OK && cropOutputUri != null) {
                        // imagePath must be set before uploadAvatar, because attachPersonalFile
                        // builds the upload list from it.
                        imagePath = cropFile.getAbsolutePath();
                        headImage.setTag(imagePath);
                        try {
                            // If the crop file cannot be opened, the stack trace is printed,
                            // avatarBitmap keeps its previous value, and the upload still runs.
                            avatarBitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(cropOutputUri));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        uploadAvatar();
                    }
                    break;
                case 2://更新基础信息后返回
                    // Reloads the header texts after the detail screen has saved changes.
                    loadUserInfo();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Starts the system crop activity on the given image. It asks for a square 500x500 JPEG
     * written to cropFile, and the result comes back as request code 200.
     */
    private void startCrop(Uri data) {
        String cropPath = Environment.getExternalStorageDirectory() + File.separator
                + AppConstants.HEAD_DIR + File.separator;
        cropFile = new File(cropPath + "headimg.jpg");
        File cropFileDir = new File(cropPath);
        // The directory must exist before the crop activity tries to write cropFile.
        if (!cropFileDir.exists()) {
            cropFileDir.mkdirs();
        }
        cropOutputUri = Uri.fromFile(cropFile);
        Intent intt = new Intent();
        intt = new Intent("com.android.camera.action.CROP");
        intt.setDataAndType(data, "image/*");
        intt.putExtra("crop", "true");
        // 宽
        intt.putExtra("aspectX", 1);
        // 高
        intt.putExtra("aspectY", 1);
        // 剪切图片的宽
        intt.putExtra("outputX", 500);
        // 剪切图片时的高
        intt.putExtra("outputY", 500);
        // 是否保留比例
        intt.putExtra("scale", true);
        // 需要时允许放大图片
        intt.putExtra("scaleUpIfNeeded", true);
        // 设置裁剪图片的路径
        intt.putExtra(MediaStore.EXTRA_OUTPUT, cropOutputUri);
        // With return-data false, the bitmap stays out of the result Intent, so onActivityResult
        // reads the image from cropOutputUri instead.
        intt.putExtra("return-data", false);
        intt.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intt.putExtra("noFaceDetection", true);
        startActivityForResult(intt, 200);
    }

    /**
     * Called by UploadCallback after a reply that contains an icon. The old cached head image is
     * evicted only when the logged-in user's row exists, and only the returned icon is passed on.
     */
    void saveHeadLocally(String headImagePath, String iconPath1) {
        SDUserDao userDao = new SDUserDao(getActivity());
        String userId = (String) PreferenceUtil.get(getActivity(), "user_id", "");
        SDUserEntity user = userDao.findUser(userId);
        if (user != null) {
            evictHeadCache(avatarBitmap, iconPath1);
        }

    }

    /**
     * Drops the entry under headUrl from Fresco's general, memory and disk caches. It then gives
     * the new bitmap to ImageLoader.cache under the same key, so the next display of that key uses
     * the new avatar. Nothing happens while no head image has been shown, that is, while headUrl
     * is empty.
     */
    private void evictHeadCache(Bitmap avatarBitmap2, String remoteImgPath) {
        if (headUrl != null && !headUrl.isEmpty()) {
            Fresco.getImagePipeline().evictFromCache(Uri.parse(headUrl));
            Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(headUrl));
            Fresco.getImagePipeline().evictFromDiskCache(Uri.parse(headUrl));
            ImageLoader.getInstance(getActivity()).cache(headUrl, avatarBitmap2);
        }
    }

    /**
     * Posts the cropped head image to user/personal, sending userId as a body parameter along with
     * the file list.
     */
    private void uploadAvatar() {
        String userId = (String) PreferenceUtil.get(getActivity(), "user_id", "");
        String url = UrlBuilder.create().append("user").append("personal").toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        List<SDFileListEntity> filelist = new ArrayList<SDFileListEntity>();
        // The list holds at most one entry: the cropped image, bound as personalinfo.
        attachPersonalFile(filelist, "personalinfo");
        //附件方式为1时带上头像路径
        if (filelist != null && filelist.size() > 0) {
            int way = (int) PreferenceUtil.get(getActivity(), "annexWay",
                    0);
            // The icon parameter is sent only in attachment mode 1, as the path of the first file
            // entry. In every other mode, only userId and the file go out.
            if (way == 1) {
                iconPath = filelist.get(0).getPath();
                params.addBodyParameter("icon", iconPath);
            }
        }
        uploadFiles(url, filelist, params);
    }

    private void uploadFiles(String url, List<SDFileListEntity> filelist,
                     RequestParams params) {
        // The flag is set before the dialog shows, so a reply that arrives after a cancel can be
        // recognised. DialogCancelListener clears it.
        uploading = true;
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        // An outside touch does not cancel the dialog, but the back key still can, and that clears
        // uploading through DialogCancelListener.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogCancelListener(this));
        progressDialog.setMessage(getString(R.string.Is_post));
        progressDialog.show();
        // The dialog is handed to UploadCallback, which dismisses it in each of its branches.
        TaskFactory.createDownloadTask(getActivity().getApplication(), filelist,
                "?!", null, url, params,
                new UploadCallback(this, progressDialog));


    }

    private void attachPersonalFile(List<SDFileListEntity> filelist,
                                    String bindRelation) {
        // An empty imagePath means no crop has finished, so nothing is attached.
        if (!imagePath.equals("")) {
            File imgFile = new File(imagePath);
            SDFileListEntity f = new SDFileListEntity();
            f.setEntity(getActivity(), imgFile, bindRelation, 0);
            filelist.add(f);
        }
    }

    /**
     * Fills the name and department texts from the local user and department tables, then loads
     * the head image through loadLocalUser.
     */
    private void loadUserInfo() {
        String departmentsStr = "";
        SDUserDao userDao = new SDUserDao(getActivity());
        String userId = PreferenceUtil.get(getActivity(), "user_id", "").toString();
        currentUser = userDao.findUser(userId);
        UserDao userobjectDao = new UserDao(getActivity());
        List<SDDepartmentEntity> departments = userobjectDao
                .findDepartmentsByUserId(userId);
        if (departments != null) {
            for (int i = 0; i < departments.size(); i++) {
                // Each name is prefixed with a space, so departments A and B give " A B". When
                // there are no departments, the text shown is 无.
                departmentsStr += " " + departments.get(i).getDepartmentName();
            }
        }
        // When the user row is missing, the texts keep their layout values, but loadLocalUser
        // still runs.
        if (currentUser != null) {
            nameText.setText(currentUser.getRealName());
            signText.setText(departmentsStr.equals("") ? "无" : departmentsStr);
        }
        loadLocalUser();

    }


    /**
     * Called by QrCodeCallback with the invite base URL. It saves an invite record and passes that
     * base on to InviteCallback, which appends the new record's id.
     */
    final void showInviteQr(final String addContent) {
        String name = userDao.findUser(userId).getRealName();
        String companyName = PreferenceUtil.get(getActivity(), "company_name", "").toString();
        String companyAccount = PreferenceUtil.get(getActivity(), "company_account", "").toString();
        String companyId = PreferenceUtil.get(getActivity(), "company_id", "").toString();
        String url = UrlBuilder.create().append("invite").append("save").toString();
        RequestParams params = new RequestParams();
        // The company fields and the inviter's name are joined into one query-style string and
        // sent as the single url body parameter. For example, companyId 7 with account X gives
        // companyId=7&companyName=...&inviteName=...&companyAccount=X.
        String parm = "companyId=" + companyId + "&companyName=" + companyName + "&inviteName=" + name + "&companyAccount=" + companyAccount;
        params.addBodyParameter("url", parm);
        httpHelper.request(url, params, true, new InviteCallback(this, addContent));
    }


    /**
     * 更新用户头像到数据库
     */
    final void saveIconToDb(String icon) {
        // Stores the new icon on the logged-in user's row so that later calls to loadLocalUser
        // show it.
        String userId = (String) PreferenceUtil.get(getActivity(), "user_id", "");
        SDUserDao userDao = new SDUserDao(getActivity());
        Boolean ok = userDao.updateIcon(userId, icon);
    }

    private void requestQrCode() {
        String url = UrlBuilder.create().append("cxCfg").append("findByKey").toString();
        RequestParams params = new RequestParams();
        // The value sent under _key selects the configuration entry whose data string
        // QrCodeCallback uses as the invite base URL.
        params.addBodyParameter("_key", "DN");
        httpHelper.request(url, params, true, new QrCodeCallback(this));
    }

    private void logout() {
        // The dialog stays up during the IM sign-out. MeLogoutCallback handles both success and
        // error.
        final ProgressDialog pd = new ProgressDialog(getActivity());
        String str = getResources().getString(R.string.Are_logged_out);
        pd.setMessage(str);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        SDApplication.getInstance().logout(
                new MeLogoutCallback(this, pd));//环信退出
    }


}
