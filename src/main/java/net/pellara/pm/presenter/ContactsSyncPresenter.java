/*
 * Reads the device's phone numbers, uploads them for the signed-in user and shows the server's
 * matched contacts; it also follows users from that list. syncContacts defers readPhoneContacts
 * through a Handler, which builds a name-and-number list from the contacts provider and passes it
 * to uploadContacts. uploadContacts serializes the list to JSON, sends it with addContact and maps
 * the returned ContactInfo items into a PMailListEntity for the view. Errors in the upload and
 * follow paths go both to ApiObserver's base handling and to view.showError.
 */
package net.pellara.pm.presenter;

import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.pellara.pm.contract.MailListContract;
import net.pellara.pm.controller.UserManager;
import net.pellara.pm.entity.PMailListEntity;
import net.pellara.pm.entity.PUserContactsEntity;
import net.pellara.pm.entity.dto.PmContactsUserInfoResultEntity;
import net.pellara.pm.network.ApiObserver;
import net.pellara.pm.network.RetrofitClient;
import net.pellara.pm.network.RxTransformers;
import net.pellara.proto.api.AccountService;
import net.pellara.proto.api.ImService;
import net.pellara.proto.entity.AccountContactConfigResponse;
import net.pellara.proto.entity.AccountContactRequest;
import net.pellara.proto.entity.AccountContactResponse;
import net.pellara.proto.entity.ContactInfo;
import net.pellara.proto.entity.ImUserFollowRequest;
import net.pellara.proto.entity.ImUserFollowResponse;

public class ContactsSyncPresenter extends BasePresenter<MailListContract.View> implements MailListContract.Presenter {

    /**
     * Gson turns the whole list into one JSON array string, which travels in the request's
     * contacts field together with the current user id.
     */
    private void uploadContacts(List<PUserContactsEntity> contacts) {
        AccountContactRequest request = new AccountContactRequest();
        Gson gson = new Gson();
        request.contacts(gson.toJson(contacts));
        request.setUserId(UserManager.getInstance().getUserId());
        addDisposable((RetrofitClient.createService(AccountService.class)).addContact(request)
                .compose(RxTransformers.<AccountContactResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<AccountContactResponse>() {
                    @Override
                    protected void onHandleSuccess(AccountContactResponse accountContactResponse) {
                        // A response without contact infos shows nothing, so the view keeps its
                        // previous list. Otherwise each ContactInfo is copied field by field into
                        // a result entity, in server order.
                        if (accountContactResponse != null && accountContactResponse.getContactInfos() != null ){
                            List<PmContactsUserInfoResultEntity> mContactsList = new ArrayList<>();
                            for (ContactInfo info :
                                    accountContactResponse.getContactInfos()) {
                                PmContactsUserInfoResultEntity items = new PmContactsUserInfoResultEntity();
                                items.id = info.getUserId();
                                items.avatar_url = info.getAvatarUrl();
                                items.initials = info.getInitials();
                                items.mobile = info.getMobile();
                                items.nickname = info.getNickname();
                                items.type = info.getType();
                                mContactsList.add(items);
                            }

                            PMailListEntity mailListEntity = new PMailListEntity();
                            mailListEntity.data = mContactsList;
                            view.showMailList(mailListEntity);
                        }
                    }

                    @Override
                    protected void onHandleError(String errMsg, int errCode) {
                        super.onHandleError(errMsg, errCode);
                        view.showError(errMsg);
                    }
                })
        );
    }

    private void readPhoneContacts() {
        String[] cols = new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, "sort_key", "phonebook_label", "photo_id"
        };
        // The Phone content URI returns one row per phone number, not per person, so a contact
        // with two numbers yields two uploaded entries. Rows are ordered by sort_key with
        // localized collation.
        Cursor cursor = getContext2().getApplicationContext().getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, cols, null, null,
                "sort_key COLLATE LOCALIZED ASC");

        // A null or empty cursor means no upload and no view call. A non-empty cursor is closed
        // only after the loop has copied every row.
        if (cursor != null && cursor.getCount() > 0) {
            List<PUserContactsEntity> contacts = new ArrayList<>();
            int phoneColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                String phoneNumber = cursor.getString(phoneColumnIndex);
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }
                String contactName = cursor.getString(nameColumnIndex);
                // 电话号码不能带空格 过滤掉
                PUserContactsEntity contact = new PUserContactsEntity();
                // replace strips only the space character, so "12 34 56" becomes "123456", while
                // dashes, brackets and other whitespace stay.
                contact.m = phoneNumber.replace(" ", "");
                contact.n = contactName;
                contacts.add(contact);
            }
            cursor.close();
            uploadContacts(contacts);
        } else if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller must be on a thread that
     * has one. The contacts query then runs on that same thread, not in the background.
     */
    @Override
    public void syncContacts() {
        // Reads the contacts later, from the current thread's message queue
        new Handler().post(() -> readPhoneContacts());
    }


    /**
     * Follows a user from the synced list and passes that user's id to showMessage on any non-null
     * response; the anonymous observer captures the id.
     */
    public void followUser(String userId){
        ImUserFollowRequest request = new ImUserFollowRequest();
        request.setUserId(UserManager.getInstance().getUserId());
        request.setToUserId(userId);
        addDisposable((RetrofitClient.createService(ImService.class)).followUser(request)
                .compose(RxTransformers.<ImUserFollowResponse>flowableTransformer())
                .subscribeWith(new ApiObserver<ImUserFollowResponse>() {
                    @Override
                    protected void onHandleSuccess(ImUserFollowResponse response) {
                        if (response != null ){
                         view.showMessage(userId);
                        }
                    }

                    @Override
                    protected void onHandleError(String errMsg, int errCode) {
                        super.onHandleError(errMsg, errCode);
                        view.showError(errMsg);
                    }
                })
        );
    }

    public void loadContactConfig(){
        addDisposable((RetrofitClient.createService(AccountService.class)).getAccountContactConfig(UserManager.getInstance().getUserId()).compose(RxTransformers.<AccountContactConfigResponse>flowableTransformer()).subscribeWith(new ApiObserver<AccountContactConfigResponse>() {
            @Override
            protected void onHandleSuccess(AccountContactConfigResponse accountContactConfigResponse) {
                accountContactConfigResponse.isHasPhoneBook();

            }
        }));
    }

}
