/*
 * Tests screenshot saving and sharing, the share-app check, and the image pick, camera and crop
 * flow that AppActivity passes to the image picker, on a started activity under Robolectric. setUp
 * writes a small JPEG into the app's files folder for each test. The request codes seen here are 3
 * for the camera, 4 for the gallery pick, 5 for the crop and RequestCodes.SHARE_REQUEST_CODE for
 * shares.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import app.share.RequestCodes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {
    private AppActivity activity;
    private File image;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots per authority, while each test has new folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        image = new File(activity.getFilesDir(), "capture.jpg");
        writeJpeg(image);
    }

    private static void writeJpeg(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 by 4 bitmap compressed as JPEG at quality 90; the crop test checks this width of
            // 4 after the round trip.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private IntentForResult nextStarted(int requestCode) {
        // Takes the next activity started for a result off the shadow's queue and checks its
        // request code, so each call uses up one start.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    @Test
    public void captureRewritesImageAsPngAndScansIt() throws Exception {
        // With an empty second argument, capture rewrites the file in place; its first four bytes
        // must be the start of the PNG signature even though the name still ends in jpg.
        TSJavaBridge.capture(image.getPath(), "");
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(image)) {
            in.read(head);
        }
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        boolean scanned = false;
        // The file must also be announced to the media scanner by a broadcast whose data path is
        // the file's absolute path.
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            scanned |= Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction())
                    && image.getAbsolutePath().equals(intent.getData().getPath());
        }
        assertTrue(scanned);
    }

    @Test
    public void captureSaveSharesToChosenApp() throws Exception {
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        for (String packageName : new String[]{"com.whatsapp", "com.facebook.katana"}) {
            ComponentName share = new ComponentName(packageName, "ShareActivity");
            packageManager.addActivityIfNotPresent(share);
            IntentFilter shareFilter = new IntentFilter(Intent.ACTION_SEND);
            shareFilter.addAction(Intent.ACTION_SEND_MULTIPLE);
            shareFilter.addCategory(Intent.CATEGORY_DEFAULT);
            shareFilter.addDataType("image/*");
            packageManager.addIntentFilterForActivity(share, shareFilter);
        }

        TSJavaBridge.captureSave(image.getPath(), "0", "whatsapp");
        TSJavaBridge.captureSave(image.getPath(), "1", "other");
        // With flag 0 for a known platform, or flag 1 for an unknown one, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertSharedTo("whatsapp", "com.whatsapp");
        assertSharedTo("facebook", "com.facebook.katana");
    }

    private void assertSharedTo(String platform, String packageName) {
        TSJavaBridge.captureSave(image.getPath(), "1", platform);
        // The share is a chooser started for a result, with the send intent inside EXTRA_INTENT
        // aimed at one package and carrying the image as a content URI from the app's file
        // provider.
        Intent share = nextStarted(RequestCodes.SHARE_REQUEST_CODE).intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(packageName, share.getPackage());
        assertTrue(String.valueOf(share.getExtras().get(Intent.EXTRA_STREAM))
                .contains("content://com.example.texas2022/files/capture.jpg"));
    }

    @Test
    public void isInstalledLooksUpKnownApps() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        // Platform names lead to package names; only the whatsapp package is installed, so only it
        // reads true, and an unknown name reads false.
        assertTrue(TSJavaBridge.isInstalled("whatsapp"));
        assertFalse(TSJavaBridge.isInstalled("facebook"));
        assertFalse(TSJavaBridge.isInstalled("other"));
    }

    @Test
    public void galleryPickIsCroppedToRequestedSize() {
        ImagePicker.openPhoto("{\"clipX\":300,\"clipY\":300}");
        nextStarted(4);
        ImagePicker.openPhoto("not json");
        nextStarted(4);
        // Bad JSON still opens the gallery, and a cancelled pick starts no crop.
        activity.onActivityResult(4, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        activity.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // An accepted pick starts the crop with the picked URI as data and with outputX and
        // outputY of 300.
        Intent crop = nextStarted(5).intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(image), crop.getData());
        assertEquals(300, crop.getIntExtra("outputX", 0));
        assertEquals(300, crop.getIntExtra("outputY", 0));
    }

    @Test
    public void cropResultIsSentToScriptOnce() throws Exception {
        activity.onActivityResult(4, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The crop result is read from this fixed output path, so the test writes the JPEG there
        // itself.
        File output = new File("/sdcard/image_output.jpg");
        output.getParentFile().mkdirs();
        writeJpeg(output);

        activity.onActivityResult(5, Activity.RESULT_OK, null);
        // The picker hands the image to the script as a disposeImageHead call with the Base64 JPEG
        // quoted inside; the first line logged under the bridge tag is that call.
        String script = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").get(0).msg;
        assertTrue(script, script.startsWith("disposeImageHead('") && script.endsWith("')"));
        byte[] jpeg = Base64.decode(script.substring("disposeImageHead('".length(), script.length() - 2), Base64.DEFAULT);
        assertEquals(4, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        // The output file is deleted after sending, so a second crop result finds nothing and
        // shows the no photo found toast.
        assertFalse(output.exists());

        activity.onActivityResult(5, Activity.RESULT_OK, null);
        assertEquals("no photo found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoIsCropped() {
        ImagePicker.startCamera();
        IntentForResult camera = nextStarted(3);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes to a content URI of the app's file provider, and the same URI is then
        // given to the crop.
        assertEquals("content://com.example.texas2022/external/image.jpg", photo.toString());

        activity.onActivityResult(3, Activity.RESULT_OK, null);
        Intent crop = nextStarted(5).intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(photo, crop.getData());
    }

    @Test
    public void permissionResultStartsCameraOrSaysDenied() {
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // Request code 0 is the camera permission and 1 is storage; a denial of either shows its
        // own toast, and a camera grant starts the capture at once with request code 3.
        activity.onRequestPermissionsResult(0, new String[]{"android.permission.CAMERA"}, denied);
        assertEquals("Photo permission denied", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, denied);
        assertEquals("The permission to read and write the contents of the memory card is denied",
                ShadowToast.getTextOfLatestToast());

        activity.onRequestPermissionsResult(0, new String[]{"android.permission.CAMERA"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted(3).intent.getAction());
    }
}
