/*
 * Builds the Compose screens for the profile and settings area: a first-run consent panel, a
 * profile page with an editable header, toggles and links, legal text pages, and the shared card,
 * row and dialog pieces they are made from. PreferencesScreen keeps a nullable destination. When
 * it is set, the screen draws one subpage in place of itself and returns early, and each subpage's
 * back callback sets it back to null. Settings are read with collectAsState and written only
 * through AppPreferences setters, so the rows redraw from those flows and keep no local copy.
 * Avatar images are scaled down and JPEG-encoded before saving. The file ends with icon content
 * values built for Java callers, and the JvmName keeps the Java-facing class name ScreensKt.
 */
@file:JvmName("ScreensKt")

package app.ui4

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AuthManager
import app.components.LargeTitle
import app.components.PrimaryButton
import app.components.SecondaryButton
import app.device.isLiveAnalysisSupported
import app.guide.GuideEntry
import app.guide.GuideScreen
import app.legal.LegalDocument
import app.legal.LegalDocuments
import app.navigation.bottomNavPadding
import app.theme.NumberFontFamily
import app.update.UpdateChecker
import callbacks.CheckUpdateAction
import java.io.ByteArrayOutputStream
import net.zaltalio.hoopclip.data.AppPreferences
import net.zaltalio.hoopclip.data.SessionRepository
import net.zaltalio.hoopclip.data.SessionStatus
import settings.ContextAction

@Composable
fun ModalSheet(
    modifier: Modifier,
    onBack: () -> Unit,
    onContinue: () -> Unit,
) {
    // A full page with a back arrow and one wide button. PreferencesScreen uses the button to move
    // from the Capture destination on to the Guide destination.
    PageScaffold("拍摄", modifier, onBack) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(horizontal = ScreenHorizontalPadding, vertical = 16.dp),
        ) {
            PrimaryButton("拍摄", onClick = onContinue, modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    title: String,
    text: String,
    confirmText: String,
    onConfirm: () -> Unit,
    confirmRole: ButtonRole = ButtonRole.Destructive,
    dismissText: String? = "取消",
    onDismiss: () -> Unit = onDismissRequest,
) {
    // When dismissText is null the dialog gets no dismiss button at all, so the confirm button and
    // onDismissRequest (outside tap or system back) are the only ways out.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { ItemRow(confirmText, confirmRole, onConfirm) },
        dismissButton = if (dismissText == null) {
            null
        } else {
            { ItemRow(dismissText, ButtonRole.Dismiss, onDismiss) }
        },
        title = { Text(title) },
        text = { Text(text) },
    )
}

@Composable
fun ItemRow(text: String, role: ButtonRole, onClick: () -> Unit) {
    // Dismiss buttons use Medium weight and every other role uses Black. Only Destructive gets the
    // destructive colour; Default and Dismiss both use HoopSubtle.
    TextButton(onClick = onClick) {
        Text(
            text,
            fontWeight = if (role == ButtonRole.Dismiss) FontWeight.Medium else FontWeight.Black,
            color = when (role) {
                ButtonRole.Destructive -> HoopDestructive
                else -> HoopSubtle
            },
        )
    }
}

@Composable
fun SettingsPanel(
    preferences: AppPreferences,
    modifier: Modifier,
) {
    // The context is captured here so the decline button and the back handler can finish it when
    // it is an Activity. The safe cast does nothing for any other context.
    val context = LocalContext.current
    var showTerms by remember { mutableStateOf(false) }
    var showPrivacy by remember { mutableStateOf(false) }
    // Back navigation is disabled on the consent screen.
    BackHandler(enabled = false, onBack = { (context as? Activity)?.finish() })
    // While a legal page is open it replaces the whole panel, and the early return skips the
    // consent layout. Its back callback clears the flag, and the next recomposition shows the
    // panel again.
    if (showTerms) {
        LegalPage(LegalDocuments.terms, modifier, onBack = { showTerms = false })
        return
    }
    if (showPrivacy) {
        LegalPage(LegalDocuments.privacy, modifier, onBack = { showPrivacy = false })
        return
    }
    Column(
        modifier
            .fillMaxSize()
            .background(HoopBackground)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = ScreenHorizontalPadding)
            .padding(top = 48.dp, bottom = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text("欢迎使用我要灌篮", color = HoopText, fontSize = 30.sp, fontWeight = FontWeight.Black)
        Text(
            "使用前请阅读并同意《用户协议》和《隐私政策》。录制与识别都在这台手机上完成，当前版本没有账号。",
            color = HoopSecondary,
            fontSize = 16.sp,
        )
        ContentFrame {
            NavigationRow(LegalDocuments.terms.title, onClick = { showTerms = true })
            Divider()
            NavigationRow(LegalDocuments.privacy.title, onClick = { showPrivacy = true })
        }
        Spacer(Modifier.height(12.dp))
        // Accepting only calls acceptTerms. The panel draws no next screen itself, so whatever
        // decides to show this panel must react to the change in preferences.
        PrimaryButton("同意并继续", onClick = { preferences.acceptTerms() }, modifier = Modifier.fillMaxWidth())
        SecondaryButton("不同意", onClick = { (context as? Activity)?.finish() }, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun LegalPage(
    document: LegalDocument,
    modifier: Modifier,
    onBack: () -> Unit,
) {
    // The body text scrolls inside the scaffold's content area, so the top bar with the back arrow
    // stays fixed while long documents scroll.
    PageScaffold(document.title, modifier, onBack) {
        Text(
            document.body,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = ScreenHorizontalPadding, vertical = 16.dp),
            color = HoopSecondary,
            fontSize = 14.sp,
            lineHeight = 22.sp,
        )
    }
}

@Composable
fun ProfileHeader(
    preferences: AppPreferences,
    captureCount: Int,
    makeCount: Int,
    modifier: Modifier = Modifier,
) {
    // All three values are collected from preference flows, so edits made through the setters
    // below come back here and redraw the header.
    val displayName by preferences.displayName.collectAsState()
    val bio by preferences.bio.collectAsState()
    val avatarRevision by preferences.avatarRevision.collectAsState()
    val context = LocalContext.current
    // Reload the avatar whenever its revision changes.
    val avatarBitmap = remember(avatarRevision) {
        val avatarFile = preferences.avatarFile()
        if (avatarFile.exists()) BitmapFactory.decodeFile(avatarFile.absolutePath) else null
    }
    var editingName by remember { mutableStateOf(false) }
    var editingBio by remember { mutableStateOf(false) }
    // The drafts are seeded once from the first collected values. The click handlers reset them
    // just before opening a dialog, so each dialog starts from the current value and not from a
    // stale earlier edit.
    var nameDraft by remember { mutableStateOf(displayName) }
    var bioDraft by remember { mutableStateOf(bio) }
    // The GetContent result is null when the user cancels. openInputStream may also return null,
    // and decodeStream returns null for data it cannot decode. In each of these cases nothing is
    // saved.
    val pickAvatar = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            val picked = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (picked != null) {
                // The picked image is scaled down and encoded before it is handed over, so the
                // stored avatar never has a side longer than 512 px, whatever the source size.
                preferences.saveAvatar(encodeBitmapJpeg(picked))
            }
        }
    }
    ContentFrame(modifier) {
        Row(
            Modifier.padding(horizontal = RowHorizontalPadding, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The clip comes before the background and the clickable, so both the fill and the
            // touch ripple are cut to the circle.
            Box(
                Modifier
                    .size(68.dp)
                    .clip(CircleShape)
                    .background(HoopBackground)
                    .clickable { pickAvatar.launch("image/*") },
                contentAlignment = Alignment.Center,
            ) {
                if (avatarBitmap != null) {
                    Image(
                        avatarBitmap.asImageBitmap(),
                        contentDescription = "头像",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    Icon(HoopCoachIcons.PersonFill, null, tint = HoopSecondary, modifier = Modifier.size(32.dp))
                }
            }
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(5.dp)) {
                Text(
                    displayName,
                    modifier = Modifier.clickable {
                        nameDraft = displayName
                        editingName = true
                    },
                    color = HoopText,
                    fontWeight = FontWeight.Black,
                    fontSize = 19.sp,
                    maxLines = 1,
                )
                Text(
                    if (bio.isBlank()) "写点简介，提前跟上你的集锦。" else bio,
                    modifier = Modifier.clickable {
                        bioDraft = bio
                        editingBio = true
                    },
                    color = HoopSecondary,
                    fontSize = 13.sp,
                    maxLines = 2,
                )
            }
        }
        Row(Modifier.padding(horizontal = RowHorizontalPadding, vertical = 10.dp)) {
            // Both cells take weight 1, so the two counts split the row width evenly.
            StatRow(captureCount, "拍摄", Modifier.weight(1f))
            StatRow(makeCount, "集锦", Modifier.weight(1f))
        }
    }
    // Confirm writes the draft to preferences and closes the dialog. Dismiss only closes it,
    // leaving the stored name unchanged and the draft discarded at the next open.
    if (editingName) {
        TextInputDialog(
            title = "修改昵称",
            value = nameDraft,
            onValueChange = { nameDraft = it },
            singleLine = true,
            onDismiss = { editingName = false },
            onConfirm = {
                preferences.setDisplayName(nameDraft)
                editingName = false
            },
        )
    }
    if (editingBio) {
        TextInputDialog(
            title = "修改简介",
            value = bioDraft,
            onValueChange = { bioDraft = it },
            singleLine = false,
            onDismiss = { editingBio = false },
            onConfirm = {
                preferences.setBio(bioDraft)
                editingBio = false
            },
        )
    }
}

@Composable
fun StatRow(count: Int, label: String, modifier: Modifier) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Counts use NumberFontFamily, unlike the label below them.
        Text(
            count.toString(),
            color = HoopText,
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = NumberFontFamily,
        )
        Text(label, color = HoopSecondary, fontSize = 12.sp)
    }
}

@Composable
fun TextInputDialog(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    singleLine: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    // The text field is fully controlled. It shows value and reports edits through onValueChange,
    // so the caller must store each change or typing will have no visible effect.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { ItemRow("好", ButtonRole.Default, onConfirm) },
        dismissButton = { ItemRow("取消", ButtonRole.Dismiss, onDismiss) },
        title = { Text(title) },
        text = { OutlinedTextField(value = value, onValueChange = onValueChange, singleLine = singleLine) },
        containerColor = HoopSurface,
    )
}

@Composable
fun InfoBlock(title: String, body: String, modifier: Modifier = Modifier) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(horizontal = RowHorizontalPadding, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(title, color = HoopText, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        Text(body, color = HoopSecondary, fontSize = 14.sp, lineHeight = 20.sp)
    }
}

@Composable
fun Divider() {
    // The line starts after RowHorizontalPadding, so separators line up with row text and not with
    // the card edge.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(start = RowHorizontalPadding)
            .height(1.dp)
            .background(HoopDivider),
    )
}

@Composable
fun ContentFrame(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Clipping happens before the background, so the surface colour and any child backgrounds are
    // cut to the rounded corners.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(CardCornerRadius))
            .background(HoopSurface),
    ) {
        content()
    }
}

/**
 * onClick has no default and must be passed, though null is allowed. A null onClick leaves the row
 * without a clickable modifier, so it has no ripple and does not respond to taps.
 */
@Composable
@JvmName("NavigationRow")
fun NavigationRow(
    title: String,
    subtitle: String? = null,
    value: String? = null,
    showChevron: Boolean = true,
    titleColor: Color = HoopText,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    // Without a subtitle there is no vertical padding, and RowMinHeight alone sets the height.
    // With one, 12dp is added above and below so that two lines fit.
    Row(
        modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .heightIn(min = RowMinHeight)
            .padding(horizontal = RowHorizontalPadding, vertical = if (subtitle != null) 12.dp else 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(title, color = titleColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            if (subtitle != null) {
                Text(subtitle, color = HoopSecondary, fontSize = 13.sp, lineHeight = 18.sp)
            }
        }
        if (value != null) {
            Text(value, modifier = Modifier.padding(end = 8.dp), color = HoopSecondary, fontSize = 14.sp)
        }
        if (showChevron) {
            Icon(HoopCoachIcons.ChevronRight, null, modifier = Modifier.size(18.dp), tint = HoopSubtle)
        }
    }
}

@Composable
fun MenuItem(label: String, subtitle: String, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, color = HoopSecondary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        Text(subtitle, color = HoopSubtle, fontSize = 13.sp, lineHeight = 18.sp)
    }
}

@Composable
fun PreferencesScreen(
    preferences: AppPreferences,
    repo: SessionRepository,
    auth: AuthManager,
    modifier: Modifier = Modifier,
    onSubpageChange: (Boolean) -> Unit = {},
) {
    // These are collected flows, so the toggles and the clip length summary follow any change made
    // by the subpages.
    val preRollSeconds by preferences.preRollSeconds.collectAsState()
    val postRollSeconds by preferences.postRollSeconds.collectAsState()
    val liveAnalysisEnabled by preferences.liveAnalysisEnabled.collectAsState()
    val highlightTimeSections by preferences.highlightTimeSections.collectAsState()
    val sessions by repo.sessions.collectAsState()
    // Only READY sessions count. captureCount is how many there are, and totalCount adds up their
    // makeEvents. For example, READY sessions with 3 and 2 events and one session in any other
    // status give 2 and 5.
    val readySessions = sessions.filter { it.status == SessionStatus.READY }
    val captureCount = readySessions.size
    val totalCount = readySessions.sumOf { it.makeEvents.size }
    var destination by remember { mutableStateOf<ProfileDestination?>(null) }
    // This runs again on every change of destination and reports whether a subpage is open, true
    // for any non-null destination.
    LaunchedEffect(destination) {
        onSubpageChange(destination != null)
    }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // The capability check runs once per context instead of on every recomposition.
    val liveAnalysisSupported = remember(context) { isLiveAnalysisSupported(context) }
    var showUnsupportedDialog by remember { mutableStateOf(false) }
    // These states are kept as holder objects, not only as delegates, so the holders themselves
    // can be passed to CheckUpdateAction while this screen reads them through delegates.
    val checkingUpdateState = remember { mutableStateOf(false) }
    val checkingUpdate by checkingUpdateState
    val noticeTitleState = remember { mutableStateOf<String?>(null) }
    var noticeTitle by noticeTitleState
    val noticeMessageState = remember { mutableStateOf("") }
    val noticeMessage by noticeMessageState
    val updateUrlState = remember { mutableStateOf<String?>(null) }
    val updateUrl by updateUrlState
    val checkUpdate = remember { CheckUpdateAction(UpdateChecker, checkingUpdateState, updateUrlState, noticeTitleState, noticeMessageState, 3) }

    // Every non-null branch draws its subpage and returns, so the main page and both dialogs below
    // are skipped while a subpage is open.
    when (destination) {
        ProfileDestination.Capture -> {
            ModalSheet(
                modifier,
                onBack = { destination = null },
                onContinue = { destination = ProfileDestination.Guide },
            )
            return
        }
        ProfileDestination.Guide -> {
            GuideScreen(GuideEntry.SETTINGS, modifier, onBack = { destination = null })
            return
        }
        ProfileDestination.ClipLength -> {
            ClipLengthScreen(preferences, modifier, onBack = { destination = null })
            return
        }
        ProfileDestination.Terms -> {
            LegalPage(LegalDocuments.terms, modifier, onBack = { destination = null })
            return
        }
        ProfileDestination.Privacy -> {
            LegalPage(LegalDocuments.privacy, modifier, onBack = { destination = null })
            return
        }
        null -> Unit
    }

    val scrollState = rememberScrollState()
    // The title fade is measured over 56dp in pixels. At density 3 that is 168px: 84px of scroll
    // gives alpha 0.5, and 168px or more gives 0, clamped by coerceIn.
    val collapseDistance = with(LocalDensity.current) { 56.dp.toPx() }
    // The pinned title fades out as the content scrolls up.
    val titleAlpha = (1f - scrollState.value / collapseDistance).coerceIn(0f, 1f)
    Box(
        modifier
            .fillMaxSize()
            .background(HoopBackground),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .bottomNavPadding()
                .padding(horizontal = ScreenHorizontalPadding)
                .padding(top = ScreenTopPadding, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(SectionSpacing),
        ) {
            // Invisible copy of the title that reserves its space in the scrolling content.
            LargeTitle("我的", Modifier.alpha(0f).clearAndSetSemantics { })
            // The header receives the counts derived above from READY sessions only.
            ProfileHeader(preferences, captureCount, totalCount)
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SectionTitle("拍摄")
                ContentFrame {
                    NavigationRow("拍摄", onClick = { destination = ProfileDestination.Capture })
                    Divider()
                    // The switch shows on only when the stored preference is on and the device
                    // supports it. On an unsupported device it is disabled and shown off, and a
                    // tap on the row opens the explanation dialog instead.
                    ToggleRow(
                        title = "边录边分析",
                        subtitle = null,
                        isOn = liveAnalysisEnabled && liveAnalysisSupported,
                        onCheckedChange = { preferences.setLiveAnalysisEnabled(it) },
                        isEnabled = liveAnalysisSupported,
                        onClick = { showUnsupportedDialog = true },
                    )
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SectionTitle("切片时长")
                ContentFrame {
                    NavigationRow(
                        "切片时长",
                        value = "${preRollSeconds}s / ${postRollSeconds}s",
                        onClick = { destination = ProfileDestination.ClipLength },
                    )
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SectionTitle("集锦")
                ContentFrame {
                    ToggleRow(
                        title = "集锦",
                        subtitle = null,
                        isOn = highlightTimeSections,
                        onCheckedChange = { preferences.setHighlightTimeSections(it) },
                    )
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                SectionTitle("关于")
                ContentFrame {
                    // While a check is running the title changes to a progress label, driven by
                    // the checkingUpdate state that the action updates.
                    NavigationRow(if (checkingUpdate) "正在检查更新…" else "当前版本", value = "v1.0.3", onClick = { checkUpdate.invoke() })
                    Divider()
                    NavigationRow(LegalDocuments.terms.title, onClick = { destination = ProfileDestination.Terms })
                    Divider()
                    NavigationRow(LegalDocuments.privacy.title, onClick = { destination = ProfileDestination.Privacy })
                    Divider()
                    NavigationRow("联系我们", value = "support@company.example", onClick = { ContextAction(context, 2).invoke() })
                }
            }
            MenuItem("说明", "全场另一侧的进球不会出现。录像只存在这台手机上。")
        }
        // The visible title sits in the Box on top of the scrolling Column, so it stays pinned
        // while its alpha follows the scroll offset.
        LargeTitle(
            "我的",
            Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = ScreenHorizontalPadding)
                .padding(top = ScreenTopPadding)
                .alpha(titleAlpha),
        )
    }
    // This dialog closes the same way from the button or from an outside tap, and it has no
    // dismiss button because dismissText is null.
    if (showUnsupportedDialog) {
        ConfirmDialog(
            onDismissRequest = { showUnsupportedDialog = false },
            title = "当前机型暂不支持",
            text = "边录边分析需要更高性能，本机无法开启。你可以照常录制，停录后会自动识别进球。",
            confirmText = "知道了",
            onConfirm = { showUnsupportedDialog = false },
            confirmRole = ButtonRole.Dismiss,
            dismissText = null,
        )
    }
    // noticeTitle is a delegated var and cannot be smart-cast, so it is copied to a local before
    // the null check.
    val currentNoticeTitle = noticeTitle
    if (currentNoticeTitle != null) {
        // With no update URL the dialog shows a single OK button. With a URL it shows an update
        // button and a later button. The later button uses the default onDismiss, which only
        // clears the title.
        ConfirmDialog(
            onDismissRequest = { noticeTitle = null },
            title = currentNoticeTitle,
            text = noticeMessage,
            confirmText = if (updateUrl == null) "好" else "去更新",
            onConfirm = {
                val url = updateUrl
                if (url != null) {
                    // The URL is opened with ACTION_VIEW and FLAG_ACTIVITY_NEW_TASK. The title is
                    // then cleared in either case, which closes the dialog.
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                }
                noticeTitle = null
            },
            confirmRole = ButtonRole.Default,
            dismissText = if (updateUrl == null) null else "稍后",
        )
    }
}

@Composable
fun SectionTitle(text: String, modifier: Modifier = Modifier) {
    Text(text, modifier.fillMaxWidth(), color = HoopText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
}

@Composable
fun PageScaffold(
    title: String,
    modifier: Modifier,
    onBack: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Window insets are zeroed, so the Scaffold adds no system bar padding. innerPadding then only
    // makes room for the custom top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = HoopText)
                }
                Text(title, color = HoopText, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        },
        containerColor = HoopBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) {
            content()
        }
    }
}

@Composable
fun ToggleRow(
    title: String,
    subtitle: String?,
    isOn: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isEnabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The row itself becomes clickable only when the switch is disabled and onClick was given.
    // Once enabled, taps are left to the Switch alone.
    Row(
        modifier
            .fillMaxWidth()
            .then(if (!isEnabled && onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = RowHorizontalPadding, vertical = 16.dp)
            .then(if (isEnabled) Modifier else Modifier.alpha(0.55f)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                title,
                color = if (isEnabled) HoopText else HoopSubtle,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )
            if (subtitle != null) {
                Text(subtitle, color = HoopSecondary, fontSize = 13.sp, lineHeight = 18.sp)
            }
        }
        Switch(
            checked = isOn,
            onCheckedChange = onCheckedChange,
            enabled = isEnabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = HoopAccent,
                checkedBorderColor = HoopAccent,
                uncheckedThumbColor = HoopText,
                uncheckedTrackColor = HoopMuted,
                uncheckedBorderColor = HoopDivider,
                disabledCheckedThumbColor = Color.White.copy(alpha = 0.7f),
                disabledCheckedTrackColor = HoopAccent.copy(alpha = 0.35f),
                disabledUncheckedThumbColor = HoopSubtle,
                disabledUncheckedTrackColor = HoopMuted,
            ),
        )
    }
}

/** Scales the bitmap down so its longer side is at most 512 px and encodes it as JPEG. */
fun encodeBitmapJpeg(bitmap: Bitmap): ByteArray {
    // Images whose longer side is 512 px or less are encoded as they are. Larger ones are scaled
    // by 512 divided by the longer side, keeping the aspect ratio: 1024×768 gives a ratio of 0.5
    // and a 512×384 bitmap.
    val maxSide = maxOf(bitmap.width, bitmap.height)
    val scaled = if (maxSide <= 512) {
        bitmap
    } else {
        val ratio = 512f / maxSide
        // coerceAtLeast(1) keeps very thin images valid. A 10000×5 image scales its short side to
        // 0.256, which truncates to 0 and is raised to 1.
        val targetW = (bitmap.width * ratio).toInt().coerceAtLeast(1)
        val targetH = (bitmap.height * ratio).toInt().coerceAtLeast(1)
        Bitmap.createScaledBitmap(bitmap, targetW, targetH, true)
    }
    val output = ByteArrayOutputStream()
    // JPEG at quality 86 has no alpha channel, so any transparency in the source is not kept.
    scaled.compress(Bitmap.CompressFormat.JPEG, 86, output)
    // Only the scaled copy made here is recycled. The caller's bitmap is never recycled and
    // remains usable after the call.
    if (scaled !== bitmap) {
        scaled.recycle()
    }
    return output.toByteArray()
}

// The icon contents GuideContent's Java pages draw: a card (pageIcon), two text buttons (cameraIcon,
// sensorIcon) and an icon button (boardIcon). The tree holds only their names; each shows the core
// material icon nearest its name.
@JvmField val pageIcon = iconContent(-1270390371, Icons.Filled.Info, false)
/**
 * The integer keys are passed through unchanged to the returned object, one distinct key per
 * value. The boolean selects the three-argument lambda form used for button contents.
 */
@JvmField val cameraIcon = iconContent(-1270390372, Icons.Filled.Phone, true)
@JvmField val sensorIcon = iconContent(-1270390373, Icons.Filled.Settings, true)
@JvmField val boardIcon = iconContent(-1270390374, Icons.Filled.Place, false)

/** A composable singleton for the Java callers; button rows hand their scope first ([scoped]). */
private fun iconContent(key: Int, icon: ImageVector, scoped: Boolean): app.media.session.t_2 {
    // Each icon is drawn with no content description and tinted HoopSecondary.
    val content: @Composable () -> Unit = { Icon(icon, contentDescription = null, tint = HoopSecondary) }
    @Suppress("UNCHECKED_CAST")
    val draw = content as (Composer, Int) -> Unit
    // The scoped form takes three arguments and uses only the middle one as the composer. The
    // other form takes two and uses the first, so the argument order the callers use must match
    // the flag.
    val block: Any = if (scoped) {
        { _: Any?, composer: Any?, _: Any? -> draw(e2.s_2.unwrap(composer), 0) }
    } else {
        { composer: Any?, _: Any? -> draw(e2.s_2.unwrap(composer), 0) }
    }
    return app.media.session.t_2(key, block, false)
}
