/*
 * Signs a user in or up with Firebase Auth, by email and password or by Google sign-in, then
 * registers the session with the app's backend. On Firebase success each path fills the email,
 * fullname, photo and loginProvider fields and calls createUserIfNotExist. That method posts those
 * fields with the OneSignal device id, and on status 1 it stores the returned token and name in
 * shared preferences before leaving the screen. A non-draggable bottom sheet handles password
 * reset. bottomForgotOpened mirrors whether the sheet is open, for the shadow tap and the back
 * key.
 */
package ru.garvofen.newsautopublisher.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import ru.garvofen.newsautopublisher.App;
import ru.garvofen.newsautopublisher.DBHandler;
import ru.garvofen.newsautopublisher.R;
import ru.garvofen.newsautopublisher.databinding.ActivityAuthBinding;
import ru.garvofen.newsautopublisher.models.RespModel;
import ru.garvofen.newsautopublisher.utils.MyUtils;
import ru.garvofen.newsautopublisher.utils.SharedPreferencesHelper;

public class AuthActivity extends BaseActivity {

    private ActivityAuthBinding binding;
    private AuthActivity activity;
    private BottomSheetBehavior bottomSheetBehavior;

    private ProgressDialog progressDialog;
    private GoogleSignInClient mGoogleSignInClient;
    private FirebaseAuth mAuth;
    /**
     * fullname and loginProvider start as "" so the registration map never gets null from them.
     * Email sign-in never sets fullname, so it sends "" unless the register form was validated
     * earlier.
     */
    private String email, password, fullname = "", passwordRepeat, mOneSignalPlayerId,
    loginProvider="";
    private Uri photo;
    private Intent intent;
    private DBHandler db;
    /**
     * Any non-null "from" extra makes a successful login just finish, returning to the caller
     * instead of opening MainActivity.
     */
    private String from;
    private String fromId;

    private TextInputEditText etEmail, etPassword;
    private MaterialButton btnLogin;
    private MaterialButton btnSignUp;
    private MaterialButton btnGoogle;
    private TextView txtSignUp, txtForgotPassword;
    private View parentLayout;

    /**
     * Kept so onDestroy can cancel a registration request that is still in flight.
     */
    private Call<RespModel> callPostRegister=null;
    /**
     * True while the reset sheet is expanded. The sheet callback and the open, close and back
     * handlers all keep it in sync.
     */
    private boolean bottomForgotOpened = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity = this;

       db = new DBHandler(this);
        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

        intent = getIntent();
        from = intent.getStringExtra("from");

        // initViews creates etEmail, etPassword and progressDialog, and initBottomSheet creates
        // bottomSheetBehavior. The click handlers set up by initListeners read these, so all three
        // run here before any click can arrive.
        initViews();
        initBottomSheet();
        initListeners();
    }

    private void initViews() {
        // Device state can be null here. createUserIfNotExist then tries again to read the id
        // before sending it.
        if (OneSignal.getDeviceState() != null) {
            mOneSignalPlayerId = OneSignal.getDeviceState().getUserId();
        }

        parentLayout = binding.getRoot();
        etEmail = binding.etEmail;
        etPassword = binding.etPassword;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.str_loading));
    }

    private void initListeners() {

        binding.btnGoogle.setOnClickListener(view -> {
            loginWithGoogle();
        });

        binding.btnLogin.setOnClickListener(view -> {
            // Clears any earlier Firebase error before the new attempt is validated.
            binding.txtFormError.setText("");
            if(validateSignInWithEmail())
            {
                signInWithEmail();
            }
        });

        binding.btnSignUp.setOnClickListener(view -> {
         // validate copies the register fields into the email, password and fullname fields that
         // signUpAccount and createUserIfNotExist then read.
         if (validate()) {
               signUpAccount();
         }
        });


        binding.txtForgotPassword.setOnClickListener(view -> {
            binding.bottomForgot.etForgotEmail.requestFocus();
            // The shadow overlay covers the screen behind the sheet and catches outside taps that
            // close it.
            binding.frameShadow.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomForgotOpened = true;
        });

        // Called once here so the screen always opens in login mode.
        loadLayoutLogin();
        binding.layoutLoginClick.setOnClickListener(view -> {
            loadLayoutLogin();
        });

        binding.layoutRegisterClick.setOnClickListener(view -> {
            loadLayoutRegister();
        });

        binding.bottomForgot.btnReset.setOnClickListener(view -> {
            String email = binding.bottomForgot.etForgotEmail.getText().toString();
            // Uses the same format check as the login and register forms. Only a valid address
            // reaches Firebase.
            if(email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                binding.bottomForgot.etForgotEmail.setError(getString(R.string.str_input_err_email));
            }
            else {
                forgotPassword(email);
            }
        });


        binding.frameShadow.setOnClickListener(view -> {
            // Ignored when the sheet is closed. Otherwise it collapses the sheet, clears the typed
            // email and hides the keyboard that requestFocus may have raised.
            if(bottomForgotOpened) {
                binding.bottomForgot.etForgotEmail.clearFocus();
                binding.bottomForgot.etForgotEmail.setText("");
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                bottomForgotOpened = false;
                binding.frameShadow.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(binding.bottomForgot.etForgotEmail.getWindowToken(),0);
                }
            }
        });
    }

    /**
     * On success it collapses the sheet, hides the shadow, clears the field and shows a toast. On
     * failure the exception text goes to the sheet's own error line rather than the main form's
     * error line.
     */
    private void forgotPassword(String forgotEmail) {
        progressDialog.show();
        TextView txtFormError = binding.bottomForgot.txtFormError;

        mAuth.sendPasswordResetEmail(forgotEmail).addOnCompleteListener(task -> {

                if(task.isSuccessful()){
                    progressDialog.dismiss();
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    bottomForgotOpened = false;
                    binding.frameShadow.setVisibility(View.GONE);
                    Toast.makeText(activity, getString(R.string.str_auth_password_recovery_msg), Toast.LENGTH_SHORT).show();
                    binding.bottomForgot.etForgotEmail.setText("");
                }
                else{
                    progressDialog.dismiss();
                    txtFormError.setVisibility(View.VISIBLE);
                    txtFormError.setText(task.getException().getLocalizedMessage());
                }
        }).addOnFailureListener(e -> {
            txtFormError.setVisibility(View.VISIBLE);
            txtFormError.setText(e.getLocalizedMessage());
            progressDialog.dismiss();
        });
    }

    private void initBottomSheet() {
        // bottom sheet base
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomForgot.bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Not draggable, so the sheet opens and closes only from code.
        bottomSheetBehavior.setDraggable(false);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Keeps bottomForgotOpened in step with state changes made through setState
                // anywhere in the class.
                if(newState==BottomSheetBehavior.STATE_COLLAPSED)
                    bottomForgotOpened=false;
                else if(newState==BottomSheetBehavior.STATE_EXPANDED)
                    bottomForgotOpened=true;
            }
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
    }


    /**
     * The inactive tab gets the highlight colour and the active one is transparent. The Google
     * button is shown only in login mode.
     */
    private void loadLayoutLogin() {
        binding.txtFormError.setText("");
        binding.txtAuthTitle.setText(R.string.str_auth_login);
        binding.txtLogin.setBackgroundColor(Color.TRANSPARENT);
        binding.txtRegister.setBackgroundColor(getResources().getColor(R.color.colorAuthActive));
        binding.btnGoogle.setVisibility(View.VISIBLE);
        binding.layoutLogin.setVisibility(View.VISIBLE);
        binding.layoutRegister.setVisibility(View.GONE);
    }

    private void loadLayoutRegister() {
        binding.txtFormError.setText("");
        binding.txtAuthTitle.setText(R.string.str_auth_create_account);
        binding.txtRegister.setBackgroundColor(Color.TRANSPARENT);
        binding.txtLogin.setBackgroundColor(getResources().getColor(R.color.colorAuthActive));
        binding.btnGoogle.setVisibility(View.GONE);
        binding.layoutLogin.setVisibility(View.GONE);
        binding.layoutRegister.setVisibility(View.VISIBLE);
        binding.btnSignUp.setVisibility(View.VISIBLE);
    }

    /**
     * Every field is checked and none stops early, so all invalid fields show errors at once.
     * Example: fullname "Al" (2 chars) fails the minimum of 3, password "12345" fails the minimum
     * of 6, and the repeat must equal the password exactly.
     */
    private boolean validate() {
        boolean valid = true;

        fullname = binding.etFullname.getText().toString();
        email = binding.etNewEmail.getText().toString();
        password = binding.etNewPassword.getText().toString();
        passwordRepeat = binding.etNewPasswordRepeat.getText().toString();


        if (fullname.isEmpty() || fullname.length() < 3) {
            binding.etFullname.setError(String.format(getString(R.string.str_input_err_length), "3"));
            valid = false;
        } else {
            binding.etFullname.setError(null);
        }


        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.etNewEmail.setError(getString(R.string.str_input_err_email));
            valid = false;
        } else {
            binding.etNewEmail.setError(null);
        }


        if (password.length() < 6) {
            binding.etNewPassword.setError(String.format(getString(R.string.str_input_err_length), "6"));
            valid = false;
        } else {
            binding.etNewPassword.setError(null);
        }


        if (passwordRepeat.isEmpty() || !passwordRepeat.equals(password)) {
            binding.etNewPasswordRepeat.setError(getString(R.string.str_input_err_password_match));
            valid = false;
        } else {
            binding.etNewPasswordRepeat.setError(null);
        }

        return valid;
    }

    /**
     * The dialog is made non-cancelable for the whole sign-up and registration chain. On Firebase
     * success, createUserIfNotExist later dismisses it. On failure, the failure listener shows the
     * message and dismisses it.
     */
    private void signUpAccount() {
        progressDialog.show();
        progressDialog.setCancelable(false);
        loginProvider = "email";

        mAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                createUserIfNotExist();
            }
        }).addOnFailureListener(e -> {
            Log.d("MYMY", "create failure: " + e.getLocalizedMessage());
            binding.txtFormError.setText(e.getLocalizedMessage());
            progressDialog.dismiss();
        });
    }

    /**
     * Requests an ID token for default_web_client_id because handleGoogleResult builds the
     * Firebase credential from it. Request code 1 is what onActivityResult matches.
     */
    private void loginWithGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInClient.getSignInIntent(...);
        if(requestCode==1) {
            // Runs whatever the resultCode is. A cancelled or failed Google sign-in surfaces as an
            // ApiException in handleGoogleResult.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleResult(task);
        }
        else {
            Log.d("MYMY", "activity result requestCode: " + requestCode+": resultCode: "+resultCode);
        }
    }

    /**
     * getResult throws ApiException when Google sign-in failed, and then the failure is only
     * logged. After Firebase accepts the credential, the Google email, photo and display name
     * replace the fields, loginProvider becomes "google", and the backend registration follows.
     */
    private void handleGoogleResult(Task<GoogleSignInAccount> completedTask) {
        try {
            final GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(task -> {
                        if(task.isSuccessful()) {
                            loginProvider = "google";
                            email = account.getEmail();
                            photo = account.getPhotoUrl();
                            fullname = account.getDisplayName();
                            createUserIfNotExist();
                        }
                        else {
                            Log.d("MYMY", "signInWithCredential failure", task.getException());
                            Toast.makeText(this, ""+ task.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }).addOnFailureListener(error -> Log.d("MYMY", "signed err: "+error.getLocalizedMessage()));

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("MYMY", "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Stores the typed email in the email field, which createUserIfNotExist later sends. The
     * password stays local because only signInWithEmail needs it.
     */
    private boolean validateSignInWithEmail() {
        boolean valid = true;

        email = etEmail.getText().toString();
        String password = etPassword.getText().toString();

        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.str_input_err_email));
            valid = false;
        } else {
            etEmail.setError(null);
        }

        if (password.length() < 6) {
            etPassword.setError(String.format(getString(R.string.str_input_err_length), "6"));
            valid = false;
        } else {
            etPassword.setError(null);
        }

        return valid;
    }

    /**
     * The completion listener is bound to this activity, so it is dropped if the activity stops
     * first. Success moves on to backend registration, which dismisses the dialog.
     */
    private void signInWithEmail() {

        loginProvider = "email";
        progressDialog.show();
        progressDialog.setCancelable(false);

        String email = etEmail.getText().toString();
        String password = etPassword.getText().toString();

        mAuth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this, task -> {
                    if(task.isSuccessful())
                    {
                        Log.d("MYMY", "signInWithEmail:success");
                        createUserIfNotExist();
                    }
                    else if (!task.isSuccessful()) {
                        Log.d("MYMY", "signInWithEmail failure", task.getException());
                        binding.txtFormError.setText(task.getException().getLocalizedMessage());
                        progressDialog.dismiss();
                    }
                })
                .addOnFailureListener(e -> {
                    binding.txtFormError.setText(e.getLocalizedMessage());
                    Log.d("MYMY", e.getLocalizedMessage());
                    progressDialog.dismiss();
                });
    }

    /**
     * Builds the registration body from the fields set by whichever login path ran. A missing
     * photo becomes "avatar.png".
     */
    private void createUserIfNotExist() {
        Log.d("MYMY","create user start");
        Map<String,String> map = new HashMap<>();
        map.put("email", email);
        map.put("fullname", fullname);
        map.put("photo", photo==null ? "avatar.png" : photo.toString());
        map.put("provider", loginProvider);
        map.put("lang", MyUtils.getUserLang());

        // Retries the OneSignal id in case it was not ready at startup. If it is still
        // unavailable, push_id is sent as null.
        if(mOneSignalPlayerId==null && OneSignal.getDeviceState()!=null) {
            mOneSignalPlayerId = OneSignal.getDeviceState().getUserId();
        }
        map.put("push_id", mOneSignalPlayerId);

       // Stored so onDestroy can cancel it.
       callPostRegister  = App.API().postRegister(map);
        callPostRegister.enqueue(new Callback<RespModel>() {
            @Override
            public void onResponse(Call<RespModel> call, Response<RespModel> response) {
                Log.d("MYMY", response.raw().toString());
                // Session values are written only when the backend accepts the login. Otherwise
                // the server message is shown and this screen stays.
                if (response.isSuccessful() && response.body() != null) {

                    RespModel respModel = response.body();

                    if(respModel.getStatus() == 1){
                        SharedPreferencesHelper.setString("user_token", respModel.getUserToken());
                        SharedPreferencesHelper.setString("user_provider", loginProvider);
                        SharedPreferencesHelper.setString("user_fullname", respModel.getUserFullname());
                        SharedPreferencesHelper.setBoolean("isLogged",  true);
                        if(loginProvider.equals("email")) {
                            SharedPreferencesHelper.setString("user_fullname", respModel.getUserFullname());
                        }
                        // With a "from" caller the activity just finishes. Otherwise it opens
                        // MainActivity and then finishes, so Back does not return to the login
                        // screen.
                        if(from!=null) {
                            finish();
                        }
                        else {
                            Intent mainIntent = new Intent(AuthActivity.this, MainActivity.class);
                            AuthActivity.this.startActivity(mainIntent);
                            AuthActivity.this.finish();
                        }
                    }
                    else
                    {
                        // Status other than 1 shows the server's message. The dialog is dismissed
                        // and the user can try again.
                        MyUtils.showSnackbar(parentLayout, respModel.getMessage());
                    }
                    progressDialog.dismiss();
                } else onFailure(call, new HttpException(response));
            }
            // Also reached from onResponse when the HTTP code is not successful or the body is
            // empty, wrapped in an HttpException. Those cases show the same connection-error
            // snackbar.
            @Override
            public void onFailure(Call<RespModel> call, Throwable t) {
                Log.d("MYMY", t.getMessage());
                MyUtils.showSnackbar(parentLayout, getString(R.string.str_err_server_connection));
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels a pending registration so its callback is not left running against this
        // destroyed activity.
        if(callPostRegister!=null)
        {
            callPostRegister.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open reset sheet takes the back press and is closed. Otherwise the normal back
        // behaviour runs.
        if(bottomForgotOpened) {
            bottomForgotOpened = false;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            binding.frameShadow.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
