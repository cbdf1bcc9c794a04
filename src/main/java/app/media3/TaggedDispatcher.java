/*
 * Routes many unrelated callbacks and helpers through one class that stores two untyped slots,
 * `first` and `second`, plus an integer `level`. The constructor that was used decides what each
 * slot holds and which methods make sense. Those methods include a WebVTT parser with CSS style
 * blocks, use-case attach-state bookkeeping, saved-state registry access, a work-tag query,
 * surface and encoder result handling, DRM session selection, extension extractor creation, font
 * delivery and a keyset read from preferences. `get`, `onResult`, `onFailure` and `toString`
 * switch on `level` to choose their branch, while every other method simply casts the slots.
 * Calling a method whose slot types don't match the constructor that was used fails with a
 * ClassCastException or acts on the wrong data.
 */
package app.media3;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.k_2;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import appcontext.ContextHolder;

import async.SettableResult;

import base.Bundle2;

import app.camera.dispatch.Logger2;
import camera.Outcome;
import camera.SurfaceResult;

import check.Checks;

import common.ParseException;

import config.EncoderSetting;

import drm.DataListener;
import drm.MediaSourceConfig;
import drm.Session0;
import drm.Session2;
import drm.SessionCallback;
import drm.SessionOptions;
import drm.SessionProvider;

import extension.ExtensionLoader;

import extractor.Extractor;

import fonts.FontResult;

import formats.FormatHolder;

import futures.Completion;

import geometry.EdgeInsets;

import inject.Factory;
import inject.Provider;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jobs.StatusRunnable;

import keys.Key;
import keys.KeySet;

import listeners.Callback;

import operation.Cue;
import operation.Failure;
import operation.Sink;

import parser.ParseOptions;
import parser.TextParser;

import preview.TextureListener;
import preview.TexturePreview;

import processing.OutputConfig;
import processing.OutputProcessor;
import processing.OutputSet;

import recording.VideoEncoder;

import registry.StateRegistry;

import result.ResultCallback;

import session.ByteSource;
import session.Combined;
import session.Config;
import session.Holder;
import session.Session;
import session.Settings;

import sql.Statement;

import state.Recreator;
import state.SavedStateProvider;

import subtitles.CueOutput;

import sync.HashAndAppendHelper;
import sync.LockObject;

import tasks.TaggedRunnable;

import text.Strings;

import usecase.Builder;
import usecase.Config2;
import usecase.Config3;
import usecase.UseCaseConfig;
import usecase.UseCaseState;

import util.Colors;
import util.Diagnostics;
import util.ParsableByteArray;
import util.Platform;
import util.Receiver;

import video.BaseEncoder;
import video.Encoder;

import webvtt.CssParser;
import webvtt.CssStyle;
import webvtt.CueInfo;
import webvtt.CueParser;
import webvtt.WebvttHeader;

public final class TaggedDispatcher implements Factory, ResultCallback, Sink, TextParser, SessionProvider {
    // Selects which of the shared members' behaviours applies to this instance.
    public final int level;
    /**
     * `first` and `second` have no fixed type: each constructor fills them, and each method casts
     * them back to the type its caller is expected to have stored.
     */
    public Object first;
    public Object second;

    /**
     * Stores the level and both slots exactly as given, so the caller must pair them correctly for
     * the methods it will call.
     */
    public TaggedDispatcher(int level, Object second, Object first, boolean flag) {
        this.level = level;
        this.second = second;
        this.first = first;
    }

    /**
     * Both slots hold SessionMutation objects. With `both` set, the key goes into both. Otherwise
     * it goes into `second` only when `first` does not already contain it, so a key already
     * present in `first` is never added to `second` this way.
     */
    public void mark(Key key, boolean both) {
        SessionMutation sessionMutation = (SessionMutation) second;
        SessionMutation sessionMutation2 = (SessionMutation) first;
        if (both) {
            sessionMutation2.add(key);
            sessionMutation.add(key);
            return;
        }
        if (!((KeySet) sessionMutation2.keys).contains(key)) {
            sessionMutation.add(key);
        }
    }

    /**
     * `first` holds a FormatHolder or null. The cancelled flag is set before the future is
     * cancelled with interruption, and the slot is then cleared, so a repeated call finds null and
     * does nothing.
     */
    public void cancel() {
        FormatHolder formatHolder = (FormatHolder) first;
        if (formatHolder != null) {
            ((AtomicBoolean) formatHolder.cancelled).set(true);
            ((ScheduledFuture) formatHolder.future).cancel(true);
        }
        first = null;
    }

    @Override
    public Object get() {
        // Level 4 builds a Session from the context reached through the ByteSource in `first` and
        // from the settings supplied by the provider in `second`. Every other level takes a
        // Session from the provider in `first` and pairs it with a new provider that wraps the
        // Config in `second` inside a ByteSource tagged 4.
        switch (this.level) {
            case 4:
                {
                    Context context = ((ContextHolder) ((ByteSource) first).holder).context;
                    Object settings = ((Provider) second).get();
                    return new Session(context, (Settings) settings);
                }
            default:
                {
                    Object session = ((Provider) first).get();
                    Config config = (Config) second;
                    ByteSource source = new ByteSource(config, 4);
                    Provider provider = new Provider(source);
                    return new Combined((Session) session, provider);
                }
        }
    }

    @Override
    public void onResult(Object result) {
        // Level 6 passes the output set to the processor held by `second`. Level 7 completes
        // `first` with the Outcome in `second` and ignores `result`. Level 8 handles an encoder
        // that may now be released. All other levels release a SurfaceTexture.
        switch (this.level) {
            case 6:
                {
                    OutputSet outputs = (OutputSet) result;
                    ((OutputProcessor) ((Holder) second).value).accept(outputs);
                    return;
                }
            case 7:
                {
                    ((Completion) first).set((Outcome) second);
                    return;
                }
            case 8:
                {
                    BaseEncoder released = (BaseEncoder) result;
                    VideoEncoder videoEncoder = (VideoEncoder) second;
                    Logger2.debug("Recorder", "VideoEncoder can be released: " + released);
                    // A null result leaves the encoder state untouched.
                    if (released != null) {
                        Future future = videoEncoder.releaseFuture;
                        // `cancel(false)` returns true only if the pending release future had not
                        // already finished. Only then is the encoder released here, and only when
                        // the current encoder is the very instance that was reported.
                        if (future != null && future.cancel(false)) {
                            Encoder encoder = videoEncoder.encoder;
                            if (encoder != null && encoder == released) {
                                VideoEncoder.releaseEncoder(encoder);
                            }
                        }
                        // Whether or not the direct release happened, the encoder setting from
                        // `first` is installed and the surface and ready flag are reset.
                        videoEncoder.encoderSetting = (EncoderSetting) first;
                        videoEncoder.setSurface(null);
                        videoEncoder.setReady(false);
                    }
                    return;
                }
            default:
                {
                    // A result code of 3 fails the check with the quoted message. Any other code
                    // proceeds to release the texture held in `first`.
                    Checks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.",
                            ((SurfaceResult) result).code != 3);
                    Logger2.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed");
                    ((SurfaceTexture) first).release();
                    TexturePreview preview = ((TextureListener) second).owner;
                    // The owning preview's pending texture reference is cleared after the texture
                    // itself has been released.
                    if (preview.pendingTexture != null) {
                        preview.pendingTexture = null;
                    }
                    return;
                }
        }
    }

    @Override
    public void parse(byte[] data, int offset, int length, ParseOptions options, Receiver output) {
        // `first` is a ParsableByteArray that is reused for every call. After the reset it views
        // `data` up to `offset + length`, starting at `offset`. For example, offset 10 and length
        // 100 give limit 110 and position 10.
        ParsableByteArray input = (ParsableByteArray) first;
        input.reset(offset + length, data);
        input.setPosition(offset);
        ArrayList styles = new ArrayList<>();
        try {
            // A header that fails validation surfaces as IllegalArgumentException wrapping the
            // ParseException.
            WebvttHeader.validate(input);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        // Skips the rest of the header block. `TextUtils.isEmpty` is true for both an empty line
        // and a null line, so the loop also stops at the end of input.
        while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
        ArrayList cues = new ArrayList<>();
        while (true) {
            // 0: end of input, 1: comment, 2: style block, 3: cue
            int blockType;
            // The first line of each block is read only to classify the block. The position is
            // rewound afterwards, so every branch re-reads the block from its first line.
            int blockStart = input.position;
            String firstLine = input.readLine(StandardCharsets.UTF_8);
            if (firstLine == null) {
                blockType = 0;
            } else if ("STYLE".equals(firstLine)) {
                blockType = 2;
            } else {
                // Any line other than "STYLE" or one starting with "NOTE" is treated as a possible
                // cue. Blocks that turn out not to be cues are dropped further down.
                blockType = firstLine.startsWith("NOTE") ? 1 : 3;
            }
            input.setPosition(blockStart);
            if (blockType == 0) {
                // Reaching the end of input is the only way out of the block loop. All cues
                // collected so far are handed to the output at once.
                CueOutput.emit(new FormatHolder(cues), options, output);
                return;
            }
            if (blockType == 1) {
                // A NOTE block is skipped line by line up to its terminating blank line or the end
                // of input.
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
                continue;
            }
            if (blockType == 2) {
                // Style blocks must come before every cue. A STYLE block seen after any cue aborts
                // the whole parse.
                if (!cues.isEmpty()) {
                    throw new IllegalArgumentException("A style block was found after the first cue.");
                }
                // Consumes the "STYLE" line itself, so `styleStart` marks the first CSS line.
                input.readLine(StandardCharsets.UTF_8);
                CssParser cssParser = (CssParser) second;
                ParsableByteArray styleBuffer = cssParser.buffer;
                StringBuilder tokenBuilder = cssParser.builder;
                // The CssParser in `second` lends its buffer and token builder. Both are reused
                // across calls, so the builder is emptied before use.
                tokenBuilder.setLength(0);
                int styleStart = input.position;
                while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
                byte[] inputData = input.data;
                // `styleBuffer` shares `input`'s byte array and covers only this block. For
                // example, if the block's CSS starts at byte 40 and the blank line ends at byte
                // 90, the buffer reads bytes 40 to 89 while `input` has already moved past the
                // block.
                styleBuffer.reset(input.position, inputData);
                styleBuffer.setPosition(styleStart);
                ArrayList parsedStyles = new ArrayList<>();
                // Each pass parses one `::cue` rule. A rule without a valid selector or an opening
                // brace ends the loop and discards the rest of the block.
                while (true) {
                    CssParser.skipWhitespace(styleBuffer);
                    String selector;
                    if (styleBuffer.bytesLeft() >= 5
                            && "::cue".equals(styleBuffer.readString(5, StandardCharsets.UTF_8))) {
                        int selectorStart = styleBuffer.position;
                        String selectorToken = CssParser.nextToken(styleBuffer, tokenBuilder);
                        if (selectorToken != null) {
                            // "::cue {" gives the empty selector, which applies to all cues. The
                            // position is rewound so the "{" is read again by the brace check
                            // below.
                            if ("{".equals(selectorToken)) {
                                styleBuffer.setPosition(selectorStart);
                                selector = "";
                            } else {
                                if ("(".equals(selectorToken)) {
                                    // Scans forward for ')'. After the loop, `end` points at the
                                    // ')' (or at the last byte if none was found), so the selector
                                    // text excludes it. For example, "::cue(c.loud)" yields
                                    // "c.loud".
                                    int end = styleBuffer.position;
                                    int limit = styleBuffer.limit;
                                    boolean closed = false;
                                    while (end < limit && !closed) {
                                        closed = (char) styleBuffer.data[end] == ')';
                                        end++;
                                    }
                                    end--;
                                    selector = styleBuffer.readString(end - styleBuffer.position,
                                            StandardCharsets.UTF_8).trim();
                                } else {
                                    selector = null;
                                }
                                // The token after the selector text must be ")". Otherwise the
                                // rule is rejected even when some text was read.
                                if (!")".equals(CssParser.nextToken(styleBuffer, tokenBuilder))) {
                                    selector = null;
                                }
                            }
                        } else {
                            selector = null;
                        }
                    } else {
                        selector = null;
                    }
                    // A null selector or a missing "{" stops rule parsing for this block.
                    if (selector == null || !"{".equals(CssParser.nextToken(styleBuffer, tokenBuilder))) {
                        break;
                    }
                    // Fields start empty or at -1. Here -1 means unset for the tri-state flags, so
                    // only declarations actually found turn a flag on.
                    CssStyle style = new CssStyle();
                    style.targetId = "";
                    style.targetTag = "";
                    style.targetClasses = Collections.EMPTY_SET;
                    style.targetVoice = "";
                    style.fontFamily = null;
                    style.hasFontColor = false;
                    style.hasBackgroundColor = false;
                    style.lineThrough = -1;
                    style.underline = -1;
                    style.bold = -1;
                    style.italic = -1;
                    style.fontSizeUnit = -1;
                    style.rubyPosition = -1;
                    style.combineUpright = false;
                    if (!"".equals(selector)) {
                        // Character code 91 is '['. A bracketed suffix is matched against
                        // VOICE_PATTERN, group 1 becomes the target voice when it matches, and the
                        // suffix is removed from the selector either way.
                        int voiceStart = selector.indexOf(91);
                        if (voiceStart != -1) {
                            Matcher matcher = CssParser.VOICE_PATTERN.matcher(selector.substring(voiceStart));
                            if (matcher.matches()) {
                                style.targetVoice = matcher.group(1);
                            }
                            selector = selector.substring(0, voiceStart);
                        }
                        int sdkInt = Platform.sdkInt;
                        // The limit of -1 keeps trailing empty pieces. For example, "c.loud.big"
                        // gives tag "c" and classes {loud, big}.
                        String[] parts = selector.split("\\.", -1);
                        String tagAndId = parts[0];
                        // Character code 35 is '#'. "b#intro" gives tag "b" and id "intro", while
                        // "#intro" gives an empty tag and id "intro".
                        int idStart = tagAndId.indexOf(35);
                        if (idStart != -1) {
                            style.targetTag = tagAndId.substring(0, idStart);
                            idStart++;
                            style.targetId = tagAndId.substring(idStart);
                        } else {
                            style.targetTag = tagAndId;
                        }
                        if (parts.length > 1) {
                            int partCount = parts.length;
                            Diagnostics.require(partCount <= parts.length);
                            String[] classes = Arrays.copyOfRange(parts, 1, partCount);
                            style.targetClasses = new HashSet<>(Arrays.asList(classes));
                        }
                    }
                    boolean blockEnded = false;
                    String lastToken = null;
                    // Each pass peeks one token. End of input or "}" closes the rule. Otherwise
                    // the position is rewound and a `property: value` declaration is read from the
                    // start.
                    while (!blockEnded) {
                        int declarationStart = styleBuffer.position;
                        lastToken = CssParser.nextToken(styleBuffer, tokenBuilder);
                        blockEnded = lastToken == null || "}".equals(lastToken);
                        if (!blockEnded) {
                            styleBuffer.setPosition(declarationStart);
                            CssParser.skipWhitespace(styleBuffer);
                            String property = CssParser.readIdentifier(styleBuffer, tokenBuilder);
                            // A declaration needs a non-empty identifier followed by ":". If
                            // either is missing, nothing is recorded and the loop continues from
                            // the current position.
                            if (!"".equals(property) && ":".equals(CssParser.nextToken(styleBuffer, tokenBuilder))) {
                                CssParser.skipWhitespace(styleBuffer);
                                StringBuilder valueBuilder = new StringBuilder();
                                String value;
                                // Value tokens are concatenated until ";" or "}". That terminator
                                // is rewound so it can be checked next. Reaching the end of input
                                // first gives a null value, and the declaration is ignored.
                                while (true) {
                                    int valueTokenStart = styleBuffer.position;
                                    String valueToken = CssParser.nextToken(styleBuffer, tokenBuilder);
                                    if (valueToken == null) {
                                        value = null;
                                        break;
                                    }
                                    if ("}".equals(valueToken) || ";".equals(valueToken)) {
                                        styleBuffer.setPosition(valueTokenStart);
                                        value = valueBuilder.toString();
                                        break;
                                    }
                                    valueBuilder.append(valueToken);
                                }
                                if (value != null && !"".equals(value)) {
                                    int terminatorStart = styleBuffer.position;
                                    String terminator = CssParser.nextToken(styleBuffer, tokenBuilder);
                                    if (";".equals(terminator) || "}".equals(terminator)) {
                                        // A closing "}" is pushed back so the outer declaration
                                        // loop sees it and ends the rule. A ";" is consumed.
                                        if ("}".equals(terminator)) {
                                            styleBuffer.setPosition(terminatorStart);
                                        }
                                        if ("color".equals(property)) {
                                            // Colors are parsed by Colors.parse. The matching
                                            // has-flag records that a value was set, which keeps
                                            // an explicit colour distinct from the default.
                                            style.fontColor = Colors.parse(value, true);
                                            style.hasFontColor = true;
                                        } else if ("background-color".equals(property)) {
                                            style.backgroundColor = Colors.parse(value, true);
                                            style.hasBackgroundColor = true;
                                        } else if ("ruby-position".equals(property)) {
                                            // Only "over" (1) and "under" (2) are recognised. Any
                                            // other value leaves rubyPosition at -1.
                                            if ("over".equals(value)) {
                                                style.rubyPosition = 1;
                                            } else if ("under".equals(value)) {
                                                style.rubyPosition = 2;
                                            }
                                        } else if ("text-combine-upright".equals(property)) {
                                            // True for "all" or any value starting with "digits".
                                            // Every other value sets it to false.
                                            style.combineUpright = "all".equals(value) || value.startsWith("digits");
                                        } else if ("text-decoration".equals(property)) {
                                            // Only "underline" sets a flag. Other decorations
                                            // leave underline at -1, and lineThrough is never
                                            // changed here.
                                            if ("underline".equals(value)) {
                                                style.underline = 1;
                                            }
                                        } else if ("font-family".equals(property)) {
                                            style.fontFamily = Strings.toLowerCase(value);
                                        } else if ("font-weight".equals(property)) {
                                            if ("bold".equals(value)) {
                                                style.bold = 1;
                                            }
                                        } else if ("font-style".equals(property)) {
                                            if ("italic".equals(value)) {
                                                style.italic = 1;
                                            }
                                        } else if ("font-size".equals(property)) {
                                            // The value is lowercased before matching. Group 2
                                            // selects the unit and group 1 is parsed as the size.
                                            // For example, groups "1.5" and "em" give unit 2 and
                                            // size 1.5.
                                            Matcher matcher = CssParser.FONT_SIZE_PATTERN.matcher(Strings.toLowerCase(value));
                                            if (!matcher.matches()) {
                                                Diagnostics.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                            } else {
                                                String unit = matcher.group(2);
                                                switch (unit) {
                                                    case "%":
                                                        style.fontSizeUnit = 3;
                                                        break;
                                                    case "em":
                                                        style.fontSizeUnit = 2;
                                                        break;
                                                    case "px":
                                                        style.fontSizeUnit = 1;
                                                        break;
                                                    default:
                                                        // A matched unit other than %, em or px throws.
                                                        throw new IllegalStateException();
                                                }
                                                String size = matcher.group(1);
                                                style.fontSize = Float.parseFloat(size);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only rules closed by "}" are kept. A rule cut off by the end of the block is
                    // dropped along with its declarations.
                    if ("}".equals(lastToken)) {
                        parsedStyles.add(style);
                    }
                }
                // Styles from all style blocks accumulate. The full list is passed to every later
                // cue so they can match selectors.
                styles.addAll(parsedStyles);
                continue;
            }
            // A cue block either starts with the timing line or has one identifier line before it.
            // For example, "intro" followed by a timing line yields a cue whose id is "intro".
            if (blockType == 3) {
                Pattern pattern = CueParser.TIMING_PATTERN;
                Charset charset = StandardCharsets.UTF_8;
                String line = input.readLine(charset);
                CueInfo cue;
                if (line == null) {
                    cue = null;
                } else {
                    Pattern timingPattern = CueParser.TIMING_PATTERN;
                    Matcher matcher = timingPattern.matcher(line);
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, input, styles);
                    } else {
                        cue = null;
                        // When the first line is not timing, only the next line is tried. A block
                        // with neither becomes no cue, and parsing continues from wherever reading
                        // stopped.
                        String nextLine = input.readLine(charset);
                        if (nextLine != null) {
                            Matcher timingMatcher = timingPattern.matcher(nextLine);
                            if (timingMatcher.matches()) {
                                cue = CueParser.parseCue(line.trim(), timingMatcher, input, styles);
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue);
                }
            }
        }
    }

    public Bundle consumeRestoredStateForKey(String key) {
        // Valid only after the registry has restored its state. Each key can be consumed once,
        // because it is removed from the restored bundle after reading.
        StateRegistry registry = (StateRegistry) first;
        if (!registry.restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        Bundle state = (Bundle) registry.restoredState;
        if (state == null) {
            return null;
        }
        Bundle bundle = state.containsKey(key) ? StateStringHelper.readBundle(key, state) : null;
        state.remove(key);
        // Once the last key is consumed, the restored state is dropped, so later calls return null
        // straight away.
        if (state.isEmpty()) {
            registry.restoredState = null;
        }
        return bundle;
    }

    /**
     * With `firstOnly` set, only the SessionMutation in `first` is checked. Otherwise a key in
     * either slot counts.
     */
    public boolean contains(Key key, boolean firstOnly) {
        boolean contains = ((KeySet) ((SessionMutation) first).keys).contains(key);
        if (firstOnly) {
            return contains;
        }
        return contains || ((KeySet) ((SessionMutation) second).keys).contains(key);
    }

    /**
     * `second` maps use-case names to their state in insertion order. Session configs of active
     * entries are added to a new builder, and their names are logged with the camera id held in
     * `first`.
     */
    public Builder getActiveUseCases() {
        Builder builder = new Builder();
        ArrayList arrayList = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) second).entrySet()) {
            UseCaseState useCaseState = (UseCaseState) entry.getValue();
            if (useCaseState.active) {
                builder.add(useCaseState.sessionConfig);
                arrayList.add((String) entry.getKey());
            }
        }
        Logger2.debug("UseCaseAttachState", "All use case: " + arrayList + " for camera: " + (String) first);
        return builder;
    }

    @Override
    public DataListener acquire(MediaSourceConfig config, Looper looper, SessionCallback callback, SessionOptions options) {
        // Config types that MediaSourceConfig handles get a Session2 built over the Session0 in
        // `second` and the config's data. All other types are delegated to the provider in
        // `first`.
        if (MediaSourceConfig.handlesType(config.type)) {
            return new Session2((Session0) second, config.data);
        }
        return ((SessionProvider) first).acquire(config, looper, callback, options);
    }

    /**
     * Collects the session configs of active use cases in map order. The returned collection
     * cannot be modified.
     */
    public Collection getActiveSurfaces() {
        ArrayList arrayList = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) second).entrySet()) {
            if (((UseCaseState) entry.getValue()).active) {
                arrayList.add(((UseCaseState) entry.getValue()).sessionConfig);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    /**
     * Same walk as getActiveSurfaces, but collects each active entry's stream spec.
     */
    public Collection getActiveStreams() {
        ArrayList arrayList = new ArrayList<>();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) second).entrySet()) {
            if (((UseCaseState) entry.getValue()).active) {
                arrayList.add(((UseCaseState) entry.getValue()).streamSpec);
            }
        }
        return Collections.unmodifiableCollection(arrayList);
    }

    public Extractor createExtractor(Object... args) {
        // The AtomicBoolean in `second` is both the lock and a sticky "extension absent" flag.
        // After one ClassNotFoundException, every later call skips the lookup and returns null.
        AtomicBoolean failed = (AtomicBoolean) second;
        Constructor constructor = null;
        synchronized (failed) {
            if (!((AtomicBoolean) second).get()) {
                try {
                    constructor = ((ExtensionLoader) first).getConstructor();
                } catch (ClassNotFoundException e) {
                    ((AtomicBoolean) second).set(true);
                } catch (Exception e) {
                    // Any other lookup failure is rethrown as unchecked and does not set the flag,
                    // so the lookup will be tried again on the next call.
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (constructor == null) {
            return null;
        }
        try {
            // Instantiation runs outside the lock. Any failure here becomes IllegalStateException.
            return (Extractor) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }

    public ArrayList getTagsForWorkSpec(String str) {
        WorkDatabase database = (WorkDatabase_Impl) first;
        Statement statement = Statement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id is bound as SQL NULL, and the equality test then matches no rows.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        database.b();
        Cursor cursor = database.m(statement);
        ArrayList arrayList;
        try {
            // The cursor is closed and the statement released in `finally`, even if reading
            // throws. A NULL tag column becomes a null list entry.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return arrayList;
    }

    public boolean hasUseCases() {
        // True when either SessionMutation holds at least one key; false only when both are empty.
        return !(((KeySet) ((SessionMutation) second).keys).isEmpty()
                && ((KeySet) ((SessionMutation) first).keys).isEmpty());
    }

    /**
     * An unknown name is reported as inactive instead of throwing.
     */
    public boolean isUseCaseActive(String str) {
        LinkedHashMap map = (LinkedHashMap) second;
        if (!map.containsKey(str)) {
            return false;
        }
        return ((UseCaseState) map.get(str)).active;
    }

    public void setState(StateStringHelper state) {
        // Every state is forwarded to the object in `first`. The SettableResult in `second` is
        // completed only for Cue (with the state) or Failure (with its cause), so other states
        // leave it pending.
        SettableResult settableResult = (SettableResult) second;
        ((c0_2) first).h(state);
        if (state instanceof Cue) {
            settableResult.set((Cue) state);
            return;
        }
        if (state instanceof Failure) {
            settableResult.setException(((Failure) state).cause);
        }
    }

    public void onFontRetrieved(FontResult fontResult) {
        // Status 0 posts the typeface to the callback through a TaggedRunnable with tag 8. Any
        // other status posts a StatusRunnable with that status. Either way the callback runs on
        // the handler's thread.
        Handler handler = (Handler) second;
        Callback callback = (Callback) first;
        int status = fontResult.status;
        if (status == 0) {
            Typeface typeface = fontResult.typeface;
            handler.post(new TaggedRunnable(callback, 8, typeface));
            return;
        }
        handler.post(new StatusRunnable(status, 1, callback));
    }

    public byte[] readKeysetFromPrefs() throws CharConversionException, FileNotFoundException {
        String key = (String) second;
        try {
            // A missing value gives FileNotFoundException. A stored value that is not a String
            // (getString throws ClassCastException) or that fails hex decoding gives
            // CharConversionException.
            String string = ((SharedPreferences) first).getString(key, null);
            if (string == null) {
                throw new FileNotFoundException("can't read keyset; the pref value " + key + " does not exist");
            }
            return StateStringHelper.decodeHex(string);
        } catch (ClassCastException | IllegalArgumentException e) {
            throw new CharConversionException(HashAndAppendHelper.concat("can't read keyset; the pref value ", key,
                    " is not a valid hex string"));
        }
    }

    public void registerSavedStateProvider(String key, SavedStateProvider provider) {
        StateRegistry registry = (StateRegistry) first;
        // Registration happens under the registry lock. A duplicate key throws instead of
        // replacing the provider already registered.
        synchronized ((LockObject) registry.lock) {
            if (((LinkedHashMap) registry.providers).containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            ((LinkedHashMap) registry.providers).put(key, provider);
        }
    }

    @Override
    public String toString() {
        switch (level) {
            case 1:
                // Only level 1 formats the two EdgeInsets slots as lower and upper bounds. Every
                // other level uses Object's default.
                return "Bounds{lower=" + (EdgeInsets) first + " upper=" + (EdgeInsets) second + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // Level 6 logs a cancelled failure for target 2 at debug and any other failure as a
        // warning with the target's name. Level 7 fails the Completion in `first`. Level 8 only
        // logs. All other levels rethrow the failure wrapped.
        switch (level) {
            case 6:
                {
                    int target = ((OutputConfig) first).target;
                    if (target == 2 && th instanceof CancellationException) {
                        Logger2.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    } else {
                        Logger2.warn("DualSurfaceProcessorNode",
                                "Downstream node failed to provide Surface. Target: " + Strings.targetName(target), th);
                    }
                    return;
                }
            case 7:
                {
                    ((Completion) first).setError(th);
                    return;
                }
            case 8:
                Logger2.debug("Recorder", "Error in ReadyToReleaseFuture: " + th);
                return;
            default:
                throw new IllegalStateException("SurfaceReleaseFuture did not complete nicely.", th);
        }
    }

    public void enableSavedStateRecreation() {
        // Must be called before state has been saved. The Recreator in `second` is created on
        // first use and reused on later calls.
        if (!((StateRegistry) first).canRecreate) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        Recreator recreator = (Recreator) second;
        second = recreator == null ? new Recreator(this) : recreator;
        try {
            // The recreated class must have a no-argument constructor. That is checked
            // reflectively before its name is recorded.
            k_2.class.getDeclaredConstructor(null);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + k_2.class.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", e);
        }
        Recreator current = (Recreator) second;
        if (current != null) {
            String name = k_2.class.getName();
            current.classNames.add(name);
        }
    }

    public void updateUseCase(String str, Config3 sessionConfig, Config2 streamSpec, UseCaseConfig useCaseConfig, List list) {
        LinkedHashMap map = (LinkedHashMap) second;
        // An unknown name is ignored, so this never inserts a new use case.
        if (!map.containsKey(str)) {
            return;
        }
        UseCaseState useCaseState = new UseCaseState(sessionConfig, streamSpec, useCaseConfig, list);
        UseCaseState previous = (UseCaseState) map.get(str);
        // The new state replaces the old one but keeps its active and attached flags, so an update
        // does not change attachment.
        useCaseState.active = previous.active;
        useCaseState.attached = previous.attached;
        map.put(str, useCaseState);
    }

    /**
     * Same as the four-argument constructor with the slot order swapped.
     */
    public TaggedDispatcher(Object first, int level, Object second) {
        this.level = level;
        this.first = first;
        this.second = second;
    }

    /**
     * Level 3 holds only the registry. `second` stays null until enableSavedStateRecreation
     * creates a Recreator.
     */
    public TaggedDispatcher(StateRegistry registry) {
        level = 3;
        first = registry;
    }

    /**
     * Level 0 keeps the database in `first` for getTagsForWorkSpec.
     */
    public TaggedDispatcher(WorkDatabase_Impl impl) {
        level = 0;
        first = impl;
        second = new InsertAdapter(impl, 6);
        new SharedStatement(impl, 20);
    }

    /**
     * Level 18 starts with an empty insertion-ordered map, so the active-use-case getters report
     * entries in the order they were added.
     */
    public TaggedDispatcher(String cameraId) {
        level = 18;
        second = new LinkedHashMap<>();
        first = cameraId;
    }

    public TaggedDispatcher(Context context, String key) {
        level = 15;
        second = key;
        // The application context keeps the preferences independent of the caller's context. Mode
        // 0 is private to the app.
        first = context.getApplicationContext().getSharedPreferences("hoopclip_auth", 0);
    }

    public TaggedDispatcher(int level) {
        this.level = level;
        // Level 12 pushes the initial state through setState, so the object in `first` sees it
        // before any later state. Level 14 allocates the buffers that parse reuses on every call.
        // Every other level gets two SessionMutation objects.
        switch (level) {
            case 12:
                first = new c0_2();
                second = new SettableResult();
                setState(Sink.INITIAL);
                return;
            case 14:
                first = new ParsableByteArray();
                second = new CssParser();
                return;
            default:
                first = new SessionMutation(9);
                second = new SessionMutation(9);
                return;
        }
    }

    public TaggedDispatcher(ExtensionLoader loader) {
        // The extension starts as not known to be absent, so the first createExtractor call
        // attempts the lookup.
        level = 10;
        first = loader;
        second = new AtomicBoolean(false);
    }

    public TaggedDispatcher(Bundle2 bundle) {
        level = 11;
        second = bundle;
        first = null;
    }
}
