/*
 * Feedback screen: on submit, the trimmed text is rejected with a toast when empty, and otherwise
 * sent to the feedback endpoint through RetrofitUtils.request. The page thanks the user and closes
 * only from onSuccess.
 */
package com.dravetix.compass.activity;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityFeedbackBinding;
import com.dravetix.compass.net.ApiResponse;
import com.dravetix.compass.net.RetrofitUtils;
import com.dravetix.compass.net.common.dto.FeedbackDto;
import com.dravetix.compass.net.interfaces.RequestListener;
import com.dravetix.compass.util.T;

/**
 * 意见反馈页面
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        setTitleCenter("意见反馈");
        viewBinding.tvSubmit.setOnClickListener(view -> onSubmit());
    }

    private void onSubmit() {
        String content = viewBinding.etContent.getText().toString().trim();
        // Trimming first means input made only of spaces is rejected here too.
        if (content.isEmpty()) {
            T.s("请输入反馈内容");
            return;
        }
        RetrofitUtils.request(context, true, RetrofitUtils.getRetrofit().feedback(new FeedbackDto(content)), new RequestListener<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                T.s("感谢您的反馈");
                finish();
            }
        });
    }
}
