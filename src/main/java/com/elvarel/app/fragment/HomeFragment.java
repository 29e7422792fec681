/*
 * Runs the home screen: after the view is inflated, onViewCreated wires three tappable areas. The
 * first opens a list screen directly. The second sends the user to a password-gated list when a
 * password is stored in Singleton, or to the set-password screen when none is. The third asks for
 * storage permissions, opens the system picker for a video, and onActivityResult hands the chosen
 * Uri to the player. The picker request and its result are matched by request code 1.
 */
package com.elvarel.app.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionX;
import com.elvarel.app.activity.ListActivity;
import com.elvarel.app.activity.ListActivity2;
import com.elvarel.app.activity.PasswordActivity;
import com.elvarel.app.activity.PlayerActivity;
import com.elvarel.app.databinding.FragmentHomeBinding;
import com.elvarel.app.logic.Singleton;
import com.elvarel.app.utils.ToastyUtil;
import com.elvarel.app.view.EditAlertDialog;

public class HomeFragment extends Fragment {
    FragmentHomeBinding binding;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    Context mContext;

    /**
     * The constructor that the system calls when it re-creates the fragment.
     */
    public HomeFragment() {
    }

    public HomeFragment(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layoutList1.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ListActivity.class));
        });
        binding.layoutList2.setOnClickListener(v -> {
            // An empty or null stored password counts as none set, so the else branch sends the
            // user to set one first.
            if (!TextUtils.isEmpty(Singleton.getInstance().getPassword())) {
                // A one-element array lets the input listener change the captured value, since a
                // lambda may only capture an effectively final variable. It starts as "", so
                // pressing OK without typing compares "" with a non-empty stored password and is
                // rejected.
                final String[] password = {""};
                new EditAlertDialog(getContext()).builder()
                        .setTitle("提示")
                        .setUserIdTitle("密码:","请输入密码")
                        .setUserIdInputListenter((input) -> {
                            password[0] = input;
                        })
                        .setSaveButton("确定", (dialog) -> {
                            // The stored password is known to be non-empty here, so equals is
                            // called on a non-null value.
                            if (Singleton.getInstance().getPassword().equals(password[0])) {
                                // The dialog is dismissed only on a match; after a wrong entry it
                                // stays open for another try.
                                dialog.clickDismiss();
                                startActivity(new Intent(getContext(), ListActivity2.class));
                            } else {
                                ToastyUtil.normalToast(getContext(),"密码不正确");
                            }
                        })
                        .show();
            } else {
                Bundle bundle = new Bundle();
                // PasswordActivity receives the "ManagerType" extra with the value "SetPassword".
                bundle.putString("ManagerType", "SetPassword");
                Intent intent = new Intent(getContext(), PasswordActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        binding.layoutList3.setOnClickListener(v -> {
            PermissionX.init(getActivity())
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        // The picker opens only when both read and write storage permissions are
                        // granted; a partial grant goes to the toast.
                        if (allGranted) {
                            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("video/*");
                            // Request code 1 must match the check in onActivityResult, or the
                            // chosen video is never forwarded.
                            startActivityForResult(intent, 1);
                        } else {
                            Toast.makeText(getContext(), "权限受限", Toast.LENGTH_LONG).show();
                        }
                    });
        });
    }

    private void checkPassWord() {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result code other than RESULT_OK and is ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                Intent intent = new Intent(getContext(), PlayerActivity.class);
                // The Uri is passed as a string under "url"; PlayerActivity reads it back from
                // that key.
                intent.putExtra("url", uri.toString());
                startActivity(intent);
            }
        }
    }
}
