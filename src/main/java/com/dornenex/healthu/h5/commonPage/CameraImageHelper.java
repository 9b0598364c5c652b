/*
 * Builds the Intent that lets the user pick an existing gallery image or take a new photo with the
 * system camera, along with the Uri the camera should write to. One shared instance keeps the last
 * target Uri and, below Android 10, the file path, so later reads see the values from the most
 * recent launchCamera call. From Android 10 the target is a new MediaStore row; below that it is a
 * timestamped JPEG file exposed through a FileProvider. The caller gets the chooser and the Uri
 * through ResultCallback and starts the chooser itself.
 */
package com.dornenex.healthu.h5.commonPage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraImageHelper
{

    /**
     * volatile makes the double-checked creation in getInstance hand other threads a fully built
     * object.
     */
    public static volatile CameraImageHelper instance;
    public String photoPath;//保存到相册后的路径
    // 是否支持分区存储
    public boolean useScopedStorage;
    /**
     * Target Uri from the last launchCamera call; it is overwritten with null when no camera app
     * resolved or no target could be created.
     */
    public Uri photoUri;
    public CameraImageHelper()
    {
        // 在Android 10 以上支持分区存储，打开后无法直接获取到文件，需要通过URI
        useScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static CameraImageHelper getInstance()
    {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (instance == null)
        {
            synchronized (CameraImageHelper.class)
            {
                if (instance == null)
                {
                    instance = new CameraImageHelper();
                }
            }
        }
        return instance;
    }

    //兼容Android10以下
    public final File createImageFile() {  //自定义函数：创建一个用于拍照的文件
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = timestamp + ".jpg";
        // mkdirs failure is not checked here; the storage-state check below decides whether the
        // file is usable.
        File storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+ Environment.DIRECTORY_PICTURES+File.separator+"abc");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        File file = new File(storageDir, imageFileName);
        String state = EnvironmentCompat.getStorageState(file);
        // A null return makes launchCamera leave out the camera option.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return file;
    }


    /**
     * 创建用于存储照片的URI
     */
    public final Uri createMediaStoreUri(Context context)
    {
        ContentValues imageContentValues = new ContentValues();
        // The display name is the current millis with no extension, for example "1700000000000";
        // the MIME type marks it as JPEG.
        imageContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH only exists from Android 10, so older versions skip that column.
            imageContentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES+"/preventpro");
        }
        imageContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        ContentResolver contentResolver = context.getContentResolver();
        // insert can return null, and launchCamera then offers only the picker.
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues);
    }

    //返回选择器Intent和照片Uri
    public interface ResultCallback {
        void onResult(Intent data, Uri imageUri);
    }

    public void launchCamera(Context context,ResultCallback resultCallback)
    {
        Uri fileUri = null;
        // 这个是系统使用的拍照app
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app installed, fileUri stays null and only the gallery picker is offered.
        if (takeIntent.resolveActivity(context.getPackageManager()) != null)
        {
            if (useScopedStorage) {
                fileUri = createMediaStoreUri(context);
            } else {
                //兼容Android10以下
                File photoFile = createImageFile();  //生成存放这张照片的文件
                if (photoFile != null) {
                    photoPath = photoFile.getAbsolutePath();
                    System.out.println("path = " + photoPath);
                    fileUri = FileProvider.getUriForFile(context, "com.pengpeng.avocado.fileprovider", photoFile);
                }
            }

            System.out.println("photoUri = " + fileUri);
            if (fileUri != null)
            {
                takeIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, fileUri);//将捕获的照片写入指定文件
                // Lets the camera app write into the content Uri, which it could not do otherwise.
                takeIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

        }
        photoUri = fileUri;
        //允许使用系统相机拍照，也支持文件选择器选择已存在的图片
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        if (fileUri != null)
        {
            // The camera Intent is added as an extra choice only when a target exists, so it never
            // starts without EXTRA_OUTPUT.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{takeIntent});
        }
        // The callback runs synchronously on the caller's thread, before this method returns.
        resultCallback.onResult(chooserIntent,fileUri);
    }


}
