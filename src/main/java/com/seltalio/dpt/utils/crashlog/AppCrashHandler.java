/*
 * Emails a crash-log file as an attachment over SMTP with login and STARTTLS, on a background
 * thread started through ThreadUtil. getInstance hands out one shared handler.
 * sendCrashLogToServer builds a mail session, with PassAuthenticator supplying the login. It wraps
 * the file in a multipart message whose subject is the send time. The file is deleted only after
 * Transport.send returns. Any failure is caught inside the task, so the file stays on disk.
 */
package com.seltalio.dpt.utils.crashlog;

import com.seltalio.dpt.SeltalioOwnApp;
import com.seltalio.dpt.utils.Logger;
import com.seltalio.dpt.utils.ThreadUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class AppCrashHandler extends AppCrashLog {

    private static AppCrashHandler mCrashHandler;

    private AppCrashHandler() {

    }

    /**
     * Creates the handler on the first call and returns that same instance on every later call.
     */
    public static AppCrashHandler getInstance() {
        if(mCrashHandler==null){
            mCrashHandler = new AppCrashHandler();
        }
        return mCrashHandler;
    }

    @Override
    public void initParams() {
        Logger.d("************","initParams");
    }

    @Override
    public void sendCrashLogToServer(final File file) {
        Logger.d("************","sendCrashLogToServer");
        // The mail work runs off the calling thread, so this method returns before the message is
        // sent.
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Properties props = new Properties();
                    props.put("mail.smtp.protocol", "smtp");          //配置发送邮件的协议
                    props.put("mail.smtp.auth", "true");              //开启验证
                    props.put("mail.smtp.starttls.enable", "true");
                    props.put("mail.smtp.starttls.required", "true");
                    props.put("mail.smtp.host", "smtp.ym.163.com");         //设置发送邮件的主机smtp.
                    props.put("mail.smtp.port", "25");

                    // The session asks PassAuthenticator for the login because mail.smtp.auth is
                    // true.
                    Authenticator authenticator = new PassAuthenticator();  //创建授权者
                    javax.mail.Session session = Session.getInstance(props, authenticator);

                    MimeBodyPart mimeBodyPart = new MimeBodyPart();
                    FileDataSource fileDataSource = new FileDataSource(file.getAbsolutePath());
                    mimeBodyPart.setDataHandler(new DataHandler(fileDataSource));
                    // The attachment is named after the file itself, not its full path.
                    mimeBodyPart.setFileName(fileDataSource.getName());

                    MimeMultipart mimeMultipart = new MimeMultipart();
                    mimeMultipart.addBodyPart(mimeBodyPart);

                    InternetAddress sender = new InternetAddress("crash-sender@mail.example", SeltalioOwnApp.sContent.getApplicationInfo().loadLabel(SeltalioOwnApp.sContent.getPackageManager()).toString());
                    InternetAddress toAddr = new InternetAddress("crash-receiver@mail.example","自己");

                    MimeMessage message = new MimeMessage(session);
                    // The multipart set below replaces this plain-text content, so the sent
                    // message holds only the attachment.
                    message.setContent("无内容", "text/plain;charset=GBK");
                    // The subject is the local send time, formatted as year-month-day
                    // hour:minute:second.
                    message.setSubject(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    message.setContent(mimeMultipart);
                    message.setFrom(sender);
                    message.addRecipient(Message.RecipientType.TO, toAddr);

                    message.saveChanges();

                    Transport.send(message);
                    // Reached only after a successful send; on any exception the log file is kept.
                    file.delete();
                }catch (Exception e){
                    //ingore
                }
            }
        });


    }


}
