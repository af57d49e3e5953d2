/*
 * Signs a user in with an email and password through FirebaseAuth, and if no account exists for
 * that email, creates one with the same credentials. Both successful paths end in
 * finishWithResult, which returns RESULT_OK to the caller and closes the screen. A separate button
 * sends a password reset email to the entered address, and another toggles whether the password
 * field shows its text. showLoading is called before each request and hideLoading in each
 * completion branch, except that on a missing-user failure the loading state stays up until
 * registerUser completes.
 */
package com.quataro.face.login

import base.BaseActivity
import android.os.Bundle
import android.text.InputType
import app.databinding.DialogEditBinding
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.quataro.face.R

/**
 * 邮箱登录界面
 *
 * - 实现邮箱密码登录功能
 * - 支持密码可见性切换
 * - 处理登录、注册和密码重置功能
 */
class EmailLoginActivity : BaseActivity() {
    // 数据绑定对象
    private lateinit var binding: DialogEditBinding

    // Firebase认证实例
    private lateinit var auth: FirebaseAuth

    // 密码可见性状态
    private var passwordVisible = false

    /**
     * 活动创建时的回调
     *
     * - 初始化视图绑定
     * - 设置点击事件监听器
     * - 初始化Firebase认证
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化Firebase Auth
        auth = FirebaseAuth.getInstance()

        // 设置返回按钮点击事件
        binding.leftIcon.setOnClickListener {
            finish()
        }

        // 设置密码可见性切换按钮
        binding.rightIcon.setOnClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                // 显示密码
                binding.secondEdit.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.rightIcon.setImageResource(R.drawable.ic_visibility_on)
            } else {
                // 隐藏密码
                binding.secondEdit.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.rightIcon.setImageResource(R.drawable.ic_visibility_off)
            }
            // 光标移到末尾
            binding.secondEdit.setSelection(binding.secondEdit.text.length)
        }

        // 设置登录/注册按钮点击事件
        binding.negativeButton.setOnClickListener {
            val email = binding.firstEdit.text.toString().trim()
            val password = binding.secondEdit.text.toString().trim()

            // Checked after trimming, so input made only of spaces counts as empty; the trimmed
            // password is also the value sent to Firebase.
            if (email.isEmpty() || password.isEmpty()) {
                showMessage("Please fill in all fields")
                return@setOnClickListener
            }

            // The 6-character minimum is checked locally before any request, so a short password
            // never reaches sign-in or the registration fallback.
            if (password.length < 6) {
                showMessage("Password should be at least 6 characters")
                return@setOnClickListener
            }

            // 显示加载状态
            showLoading()

            // 尝试登录
            auth.signInWithEmailAndPassword(email, password)
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        // 登录成功
                        hideLoading()
                        finishWithResult()
                    } else if (task.exception is FirebaseAuthInvalidUserException) {
                        // 用户不存在，尝试注册
                        registerUser(email, password)
                    } else {
                        // 其他登录错误
                        hideLoading()
                        // Any other failure, such as a wrong password for an existing account,
                        // ends here and never falls through to registration.
                        showMessage("Authentication Failed: ${task.exception?.message}")
                    }
                }
        }

        // 设置忘记密码按钮点击事件
        binding.positiveButton.setOnClickListener {
            val email = binding.firstEdit.text.toString().trim()
            if (email.isEmpty()) {
                showMessage("Please enter your email address first")
                return@setOnClickListener
            }

            // 显示加载状态
            showLoading()

            // 发送密码重置邮件
            auth.sendPasswordResetEmail(email)
                .addOnCompleteListener { task ->
                    hideLoading()
                    if (task.isSuccessful) {
                        // Unlike the sign-in listeners, this listener is not tied to the activity,
                        // so it can still run after the activity has stopped.
                        showMessage(getString(R.string.password_reset_email_sent))
                    } else {
                        showMessage("Failed to send reset email: ${task.exception?.message}")
                    }
                }
        }
    }

    /**
     * 注册新用户
     *
     * - 尝试使用邮箱和密码创建新账户
     * - 处理注册结果
     * @param email 用户输入的邮箱地址
     * @param password 用户输入的密码
     */
    private fun registerUser(email: String, password: String) {
        // Called only from the sign-in listener while loading is still showing; this listener
        // hides it for both outcomes.
        auth.createUserWithEmailAndPassword(email, password)
            .addOnCompleteListener(this) { task ->
                hideLoading()
                if (task.isSuccessful) {
                    finishWithResult()
                } else {
                    showMessage("Registration Failed: ${task.exception?.message}")
                }
            }
    }

    /**
     * 认证成功后的处理
     *
     * - 设置返回结果
     * - 关闭当前界面
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }
}
