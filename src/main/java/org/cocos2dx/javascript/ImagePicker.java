/*
 * Obtains an image from the gallery (openPhoto) or the camera (startCamera) and sends it through a
 * system crop activity. The cropped file goes back to the script layer as a Base64 JPEG inside a
 * disposeImageHead call. The chain advances only when the host passes its activity results to
 * onActivityResult, which launches the crop after a pick or capture and encodes the crop output.
 * The activity, capture Uri and clip size are static and shared, so init must run before any
 * launch, and a clip size set by openPhoto carries into later crops.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class ImagePicker {
    private static ImagePicker instance;
    private final static int TAKE_PHOTO_PERMISSION_REQUEST_CODE = 0;// 相机授权申请的请求码
    private final static int WRITE_SDCARD_PERMISSION_REQUEST_CODE = 1;//文件读写权限的请求码
    /**
     * Result codes 3 to 5 are switched on in onActivityResult and differ from the share chooser
     * code 2 in RequestCodes.
     */
    private final static int TAKE_PHOTO_REQUEST_CODE = 3;//拍照之后的结果
    private final static int CHOICE_FROM_ALBUM_REQUEST_CODE = 4;//从相册获取之后的结果
    private final static int CROP_PHOTO_REQUEST_CODE = 5;//裁剪之后的结果
    /**
     * Null until init runs; openPhoto and startCamera dereference it.
     */
    private static AppActivity activity;
    private static Uri photoUri;    //拍照之后的uri
    /**
     * Assigned only while cropPhoto builds its intent; the crop-result branch reads it back.
     */
    private Uri photoOutputUri = null; //剪切后的图片的保存路径
    /**
     * Overwritten by openPhoto; startCamera leaves these alone, so a camera crop uses the last
     * picked size, 200 by 200 by default.
     */
    private static int mScreenWidth = 200;//图片截取宽度
    private static int mScreenHeight = 200;//图片截取高度
    private static int mScreenQuality = 70;//截图质量

    public static ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void init(AppActivity ac) {
        activity = ac;
    }

    /**
     * Example: {"clipX":300} sets the width to 300, then the missing clipY throws JSONException,
     * which is caught, so the height keeps its previous value and the picker still opens.
     */
    public static void openPhoto(String data) {//图片获取的封装
        try {
            JSONObject jsonObject = new JSONObject(data);
            mScreenWidth = jsonObject.getInt("clipX");
            mScreenHeight = jsonObject.getInt("clipY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The picked image's Uri comes back in the result data under
        // CHOICE_FROM_ALBUM_REQUEST_CODE.
        Intent intent = new Intent("android.intent.action.PICK",
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, CHOICE_FROM_ALBUM_REQUEST_CODE);
    }

    public static void startCamera() {

        File fileDir = new File(Environment.getExternalStorageDirectory().getPath(), "image.jpg");
        // Deleting and recreating gives the camera an empty target; an IOException is only printed
        // and the capture still starts.
        try {
            if (fileDir.exists()) {
                fileDir.delete();
            }
            fileDir.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 第二个参数要与AndroidManifest.xml中provider的authority属性一致
            photoUri = FileProvider.getUriForFile(activity, "com.example.texas2022", fileDir);
        } else {
            photoUri = Uri.fromFile(fileDir);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to photoUri, which is why the TAKE_PHOTO branch crops
        // photoUri rather than reading the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        activity.startActivityForResult(intent, TAKE_PHOTO_REQUEST_CODE);
    }

    /**
     * Sends the image to a system crop activity that writes a 1:1, mScreenWidth by mScreenHeight
     * JPEG to a fixed output path.
     */
    private void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // The source may be a FileProvider or picker content Uri, so the read grant below lets the
        // crop app open it.
        intent.setDataAndType(uri, "image/*");
        // 授予读取Uri的权限
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // 分辨率尺寸限制,长宽比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // 支持缩放、
        intent.putExtra("outputX", mScreenWidth);
        intent.putExtra("outputY", mScreenHeight);
        intent.putExtra("scale", true);
        // 输出路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri = Uri.parse("file:////sdcard/image_output.jpg"));
        // 输出格式
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // 人脸识别
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("circleCrop", true);
        // The result returns with CROP_PHOTO_REQUEST_CODE and is read from photoOutputUri, which
        // the EXTRA_OUTPUT line above sets as a side effect.
        Intent wrapperIntent = Intent.createChooser(intent, "Crop the picture");
        activity.startActivityForResult(wrapperIntent, CROP_PHOTO_REQUEST_CODE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("requestCode ---- " + requestCode);
        System.out.println("resultCode ---- " + resultCode);
        System.out.println("data ---- " + data);
        // A cancelled or failed step stops the chain here; no later step is launched.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case TAKE_PHOTO_REQUEST_CODE://拍摄照片
                cropPhoto(photoUri);
                break;
            case CHOICE_FROM_ALBUM_REQUEST_CODE://从相册选取照片,并执行截取操作
                cropPhoto(data.getData());
                break;
            case CROP_PHOTO_REQUEST_CODE://将截取后的图片作为回调数据传递给js层
                // Reading photoOutputUri relies on cropPhoto having run earlier on this same
                // instance.
                final File file = new File(photoOutputUri.getPath());
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(photoOutputUri.getPath());
                    String base64Bitmap = bitmapToBase64(bitmap);
                    System.out.println("base64Bitmap ---- " + base64Bitmap);
                    // NO_WRAP Base64 contains no quotes or line breaks, so it fits inside the
                    // single-quoted script literal; a bitmap that fails to decode yields null,
                    // which concatenation turns into the text null.
                    final String script = "disposeImageHead('" + base64Bitmap + "')";
                    // Deleted after encoding so a later crop's existence check sees only that
                    // crop's output.
                    file.delete();
                    sendCloseCamera(script);
                } else {
                    Toast.makeText(activity, "no photo found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 把bitmap转成base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap; otherwise returns the JPEG at mScreenQuality, 70 of 100,
        // as one unwrapped Base64 line.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, mScreenQuality, baos);

                baos.flush();
                baos.close();
                // Closing a ByteArrayOutputStream has no effect, so its bytes are still readable
                // here.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("pickImg", "io exception111");
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                Log.i("pickImg", "io exception222");
                e.printStackTrace();
            }
        }
        return result;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case TAKE_PHOTO_PERMISSION_REQUEST_CODE:
                // Only the first grant result is checked; a camera grant starts the capture right
                // away.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    // Permission Denied
                    Toast.makeText(activity, "Photo permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
            case WRITE_SDCARD_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 申请成功
                } else {
                    // 申请失败
                    Toast.makeText(activity, "The permission to read and write the contents of the memory card is denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void sendCloseCamera(final String script) {
        // The evalString call is posted to the GL thread, where the Cocos2d-x script engine runs,
        // instead of executing on the caller's thread.
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("调JS 返回 " + script);
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }


}
