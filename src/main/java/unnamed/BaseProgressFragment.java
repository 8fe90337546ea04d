/*
 * Gives fragment subclasses a root view that is inflated from getLayoutId and passed to initViews,
 * plus a progress dialog that is created lazily and cannot be cancelled. onCreateView inflates
 * only while rootView is null, so later calls return the same cached view and initViews runs once
 * per fragment instance.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import binaural.studymusic.brainwave.focusmusic.binauralbeats.R;
import binaural.studymusic.brainwave.focusmusic.binauralbeats.view.ProcessDialog;

public abstract class BaseProgressFragment extends Fragment {

   protected ProcessDialog progressDialog;
   public View rootView;

   public abstract int getLayoutId();

   public abstract void initViews(View view);

   /**
    * Called only from showProgress when no dialog exists yet; because back press and outside
    * touches cannot close the dialog, it stays up until dismissProgress is called.
    */
   private void createDialog( String message) {
      progressDialog = new ProcessDialog(getContext());
      progressDialog.setMessage(message);
      progressDialog.setCancelable(false);
      progressDialog.setCanceledOnTouchOutside(false);
   }

   protected void dismissProgress() {
      if (progressDialog != null && progressDialog.isShowing()) {
         progressDialog.dismiss();
      }
   }


   protected void showProgress( String message) {
      // The dialog is reused across calls, so later calls only replace its message before showing
      // it again.
      if (progressDialog == null) {
         createDialog(message);
      } else {
         progressDialog.setMessage(message);
      }
      progressDialog.show();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      // The inflated view is cached in rootView; later calls skip inflation and initViews and hand
      // back that same view object.
      if (rootView == null) {
         rootView = inflater.inflate(getLayoutId(), container, false);
         initViews(rootView);
         // Only a layout that contains a view with id background gets it made transparent; other
         // layouts are left as inflated.
         final ViewGroup background = rootView.findViewById(R.id.background);
         if (background != null) {
            background.setBackgroundColor(getResources().getColor(R.color.transparent));
         }
      }
      return rootView;
   }

}
