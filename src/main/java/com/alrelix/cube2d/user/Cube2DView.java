/*
 * Draws a sliding-tile puzzle as a grid of picture tiles, where each row holds a visible front
 * half and a hidden back half of equal width. Scroll gestures reach handleDrag, which records the
 * drag in swipe so onDraw can slide the touched row or column. The up event that ends a drag
 * reaches applyMove, which rotates the tiles, clears swipe and, while a win check is pending,
 * looks for the solved order and starts the crown animation. buildTiles must run before any
 * drawing or flipping, because it sets the static source tile size and rebuilds tiles. onLayout
 * sets the on-screen tile size that drags and drawing use.
 */
package com.alrelix.cube2d.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.game.model.Cell;
import app.game.model.GameConfig;
import app.game.model.Position;
import app.game.model.Tile;

import c.c.b.a.i.a.em2;
import c.c.b.a.i.a.hm2;
import c.c.b.a.i.a.nk2;
import c.c.b.a.i.h.g;

import com.alrelix.cube2d.R;

public class Cube2DView extends View implements GestureDetector.OnGestureListener {
    /**
     * Expected to be a MainActivity, since applyMove casts it to reach the score, level and
     * interstitial calls.
     */
    public final Context context;
    /**
     * Rounded, masked copy of the back-cell picture; buildTiles scales it for every back tile, so
     * loadAssets must set it first.
     */
    public Bitmap tileBackground;
    public GestureDetector gestureDetector;
    /**
     * On-screen tile size in pixels, set in onLayout by integer division of the view size.
     * handleDrag turns touch coordinates into cells with it and clamps drag offsets to it.
     */
    public int tileWidth;
    public int tileHeight;
    public Resources resources;
    /**
     * Indexed [row][column] with 2 * columns columns: 0..columns-1 are shown and
     * columns..2*columns-1 are the back half. A tile's index is its home position plus 1000 while
     * it is flipped.
     */
    public Tile tiles[][];
    /**
     * Current drag. start is the start cell. axis is the locked axis (1 horizontal, 2 vertical).
     * offset is the clamped drag offset in pixels. direction is set once the drag passes
     * swipeThreshold (1 up, 2 right, 3 down, 4 left).
     */
    public Cell swipe;

    /**
     * Drawn over each solved cell during the win animation; crownRect covers the whole bitmap as
     * the source rectangle.
     */
    public Bitmap crownBitmap;
    public Rect crownRect;
    /**
     * Alpha is set to 192 before each crown draw, so the tile shows through.
     */
    public Paint overlayPaint;

    public SoundPool soundPool;
    public int magicSoundId;
    public int swipeSoundId;

    /**
     * onDraw crowns every cell whose row-major position is at most animTick; buildTiles resets it
     * to -1, which crowns none.
     */
    public static int animTick;
    /**
     * Minimum drag distance in pixels before handleDrag picks a direction; buildTiles recomputes
     * it from the level.
     */
    public static int swipeThreshold = 100;

    /**
     * Set once the ticker has passed the last cell, which stops further reposts.
     */
    public boolean finished;
    /**
     * Delay between ticker steps in milliseconds; applyMove sets it so that a full reveal takes
     * about one second.
     */
    public long frameDelay = 50L;
    /**
     * The solved check in applyMove runs only while this is true, and crowns are drawn only while
     * it is false.
     */
    public boolean winCheckPending = false;

    public Rect srcRect;
    public boolean showBack = false; //draws the back faces of all tiles on the next frame
    public boolean drawingBack = false; //set while the back faces are drawn
    public Rect dstRect;

    public Paint textPaint;
    public Rect textBounds;

    public Handler handler;
    public static int srcTileWidth; //size of one tile cut from the source picture
    public static int srcTileHeight;

    /**
     * The ticker is created before the handler it posts to, which works because it reads handler
     * only when it runs. loadAssets runs last and builds the first tiles.
     */
    public Cube2DView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        //Initialize/Initial Values
        this.srcRect = new Rect();
        this.dstRect = new Rect();
        this.textPaint = new Paint();
        this.textBounds = new Rect();
        this.overlayPaint = new Paint();

        //Advances the win animation until the ticker reaches the limit
        this.ticker = new Runnable() {
            @Override
            public void run() {
            // Each step crowns one more cell and reposts itself. Once animTick passes rows *
            // columns - 1, finished is set and the next run ends the chain; starting from -1 on a
            // 3x3 grid, the tenth step takes animTick to 9 and sets finished.
            if (!finished) {
                        animTick++;
                        invalidate();
                        handler.postDelayed(ticker, frameDelay);
                    if (animTick > GameConfig.rows * GameConfig.columns - 1) {
                        finished = true;
                    }
                }
            }
        };
        //Main-thread handler driving the win animation
        this.handler = new Handler(Looper.getMainLooper());
        loadAssets(context);
    }

    /**
     * Posted by applyMove on a win; it advances animTick and sets finished.
     */
    public Runnable ticker;

    /**
     * Handle dragging for swiping the cube!
     */
    public final void handleDrag(float x1, float y1, float x2, float y2) {
        // (x1, y1) is where the gesture began, so the start cell stays fixed for the whole drag,
        // and Position takes the row first. With 100 px tiles, a drag from (250, 130) starts at
        // row 1, column 2.
        Position p = new Position((int) (y1 / tileHeight), (int) (x1 / tileWidth));
        float dy = y2 - y1;
        float dx = x2 - x1;

        if (swipe == null) {
            swipe = new Cell();
        }

        swipe.start = p;

        // The axis locks on the first event that picks one. Once axis is 1, a later mostly
        // vertical event changes nothing, and the reverse also holds, until applyMove clears
        // swipe.
        if (Math.abs(dx) >= Math.abs(dy)) {
            if (swipe.axis != 2) {
                swipe.axis = 1;

                // The offset is clamped to one tile, so the row never slides more than one cell:
                // with 100 px tiles, dx = 140 gives 100 and dx = -30 gives -30.
                if (Math.abs(dx) > tileWidth) {
                    swipe.offset = dx > 0 ? tileWidth : -tileWidth;
                } else {
                    swipe.offset = dx;
                }
                // Direction needs more than swipeThreshold pixels. Once set it stays set if the
                // finger comes back; only passing the threshold the other way turns 2 into 4.
                if( Math.abs( dx ) > swipeThreshold )
                {
                    if( dx > 0 )
                        swipe.direction = 2;
                    else
                        swipe.direction = 4;
                }
            }
        } else {
            if (swipe.axis != 1) {
                swipe.axis = 2;

                // Same clamp as the horizontal case, using the tile height.
                if (Math.abs(dy) > tileHeight) {
                    swipe.offset = dy > 0 ? tileHeight : -tileHeight;
                } else {
                    swipe.offset = dy;
                }

                if( Math.abs( dy ) > swipeThreshold )
                {
                    // Screen y grows downward, so a positive dy means down (3) and a negative one
                    // means up (1).
                    if( dy > 0 )
                        swipe.direction = 3;
                    else
                        swipe.direction = 1;
                }
            }
        }

        // Redraws so that onDraw can slide the locked row or column by offset.
        invalidate();
    }

    /**
     * Applies the swiped row or column move and checks whether the puzzle is solved.
     */
    public final void applyMove() {
        // An up event without a preceding drag leaves swipe null.
        if( this.swipe == null )
            return;

        int row = this.swipe.start.row;
        int col = this.swipe.start.column;
        Tile temp;

        // A drag that never passed swipeThreshold has direction 0, matches no branch, and only
        // clears swipe below.
        if (this.swipe.direction == 4) {
            // Shift left

            temp = this.tiles[row][0];

            // Horizontal moves rotate the row's whole ring of 2 * columns cells, front and back
            // together. With 3 columns, shifting left sends the tile in cell 0 to cell 5 and moves
            // cells 1..5 down by one.
            for (int i = 0; i < GameConfig.columns * 2 - 1; i++) {
                this.tiles[row][i] = this.tiles[row][i + 1];
            }

            this.tiles[row][GameConfig.columns * 2 - 1] = temp;
        } else if (this.swipe.direction == 2) {
            // Shift right
            temp = this.tiles[row][GameConfig.columns * 2 - 1];

            for (int i = GameConfig.columns * 2 - 2; i >= 0; i--) {
                this.tiles[row][i + 1] = this.tiles[row][i];
            }

            this.tiles[row][0] = temp;
        } else if (this.swipe.direction == 1) {
            // Shift up
            temp = this.tiles[0][col];

            for (int i = 0; i < GameConfig.rows - 1; i++) {
                this.tiles[i][col] = this.tiles[i + 1][col];
            }

            // A vertical move rotates a ring of 2 * rows cells: front column col and its paired
            // back column 2*columns-1-col, which the back view shows at the same screen column.
            // Moving up, the bottom front cell takes the bottom back tile, and each tile crossing
            // between halves gains or loses 1000 so that it shows its other face.
            this.tiles[GameConfig.rows - 1][col] = this.tiles[GameConfig.rows - 1][GameConfig.columns * 2 - 1 - col];
            // tiles[rows-1][col] now holds the tile taken from the back column, so this toggles
            // that tile, not one shifted up.
            this.tiles[GameConfig.rows - 1][col].index = this.tiles[GameConfig.rows - 1][col].index >= 1000 ?
                    this.tiles[GameConfig.rows - 1][col].index - 1000 : this.tiles[GameConfig.rows - 1][col].index + 1000;

            // The back column moves the other way, down, and the toggled top front tile held in
            // temp fills its top cell, closing the ring. With 3 columns and col 0, the pair column
            // is 5.
            for (int i = GameConfig.rows - 1; i > 0; i--) {
                this.tiles[i][GameConfig.columns * 2 - 1 - col] = this.tiles[i - 1][GameConfig.columns * 2 - 1 - col];
            }

            temp.index = temp.index >= 1000 ? temp.index - 1000 : temp.index + 1000;
            this.tiles[0][GameConfig.columns * 2 - 1 - col] = temp;
        } else if (this.swipe.direction == 3) {
            // Shift down
            temp = this.tiles[0][GameConfig.columns * 2 - 1 - col];

            for (int i = 0; i < GameConfig.rows - 1; i++) {
                this.tiles[i][GameConfig.columns * 2 - 1 - col] = this.tiles[i + 1][GameConfig.columns * 2 - 1 - col];
            }
            // Moving down is the mirror image: the back column shifts up and its bottom cell
            // receives the bottom front tile. That tile is toggled through tiles[rows-1][col],
            // which still refers to it until the front column shifts below.
            this.tiles[GameConfig.rows - 1][GameConfig.columns * 2 - 1 - col] = this.tiles[GameConfig.rows - 1][col];
            this.tiles[GameConfig.rows - 1][col].index = this.tiles[GameConfig.rows - 1][col].index >= 1000 ?
                    this.tiles[GameConfig.rows - 1][col].index - 1000 : this.tiles[GameConfig.rows - 1][col].index + 1000;

            for (int i = GameConfig.rows - 1; i > 0; i--) {
                this.tiles[i][col] = this.tiles[i - 1][col];
            }

            // temp, the former top back tile, re-enters at the top of the front column with its
            // flip state toggled.
            temp.index = temp.index >= 1000 ? temp.index - 1000 : temp.index + 1000;
            this.tiles[0][col] = temp;
        }

        // Clearing swipe ends the drag, so onDraw stops offsetting and the next scroll starts a
        // new axis lock.
        this.swipe = null;

        // Check for completion

        boolean complete = false;

        // Solved means every front cell holds its own home index, unflipped; a flipped tile
        // carries +1000 and so never matches. Back cells are not checked.
        if( this.winCheckPending )
        {
            complete = true;

            for (int i = 0; i < GameConfig.rows; i++) {
                for (int j = 0; j < GameConfig.columns; j++) {
                    if (this.tiles[i][j].index != i * GameConfig.columns + j) {
                        complete = false;

                        // The break leaves only the inner loop, but complete is already false and
                        // cannot become true again.
                        break;
                    }
                }
            }
        }

        // frameDelay is 1000 divided by the cell count in integer steps: 3x3 gives 111 ms and 5x5
        // gives 40 ms, so the crowns fill in over about one second.
        if (complete) {
            // Setup animation frame delay based on number of tiles, start animation
            this.frameDelay = 1000 / (GameConfig.rows * GameConfig.columns);
            // Clearing winCheckPending stops further win checks and lets onDraw draw crowns.
            // finished is cleared before posting so that the ticker runs.
            this.winCheckPending = false;
            this.finished = false;
            this.handler.post(this.ticker);

            //Play the win sound if sound is enabled.
            if (GameConfig.soundEnabled) {
                this.soundPool.play(this.magicSoundId, 1, 1, 1, 0, 1);
            }

            //Check Best Score
            if(GameConfig.rows == 5) {
                // Best time is kept only for 5-row grids. A bestScore of 0 means none is stored
                // yet, so the first win always sets it.
                MainActivity mainActivity = (MainActivity) this.context;
                if (GameConfig.bestScore == 0 || GameConfig.bestScore > mainActivity.elapsedSeconds)
                {
                    GameConfig.bestScore = mainActivity.elapsedSeconds;
                    mainActivity.showBestTime(GameConfig.bestScore);
                    // elapsedSeconds is scaled to milliseconds before it is passed on: 42 s gives
                    // 42000.
                    int scoreMillis = mainActivity.elapsedSeconds * 1000;
                    // The value is passed on only when b.t.a_2.b returns non-null. Any exception
                    // thrown while passing it is caught and dropped, so the win flow continues.
                    boolean isSignedIn = b.t.a_2.b(mainActivity) != null;
                    if(isSignedIn) {
                        try {
                            c.c.b.a.h.d leaderboardsClient = c.c.b.a.h.c_2.a(mainActivity, b.t.a_2.b(mainActivity));
                            ((c.c.b.a.i.h.e) leaderboardsClient).b(1, c.c.b.a.i.h.b_2.d(new g(mainActivity.getString(R.string.leaderboard_worlds_top_brain), scoreMillis)));
                        } catch(Exception e) {
                            // leaderboard submission failures are ignored
                        }
                    }
                }
            }

            //check if showing Ads Interstitial
            MainActivity mainActivity = (MainActivity) this.context;
            // For grids with neither 3 nor 5 rows, the game pauses and moves straight to the next
            // level.
            if (GameConfig.rows != 3 && GameConfig.rows != 5) {
                mainActivity.pauseGame();
                mainActivity.nextLevel();
            } else {
                mainActivity.pauseGame();
                boolean adIsLoaded = false;
                try {
                    // adService may be null, in which case adIsLoaded stays false. A
                    // RemoteException from i0 is logged through c.c.b.a.c.a_2.n2 and also leaves
                    // it false.
                    nk2 adService = mainActivity.interstitialAd.a.e;
                    if (adService != null) {
                        adIsLoaded = adService.i0();
                    }
                } catch (RemoteException ex) {
                    c.c.b.a.c.a_2.n2("#007 Could not call remote method.", ex);
                }
                // When true, adShowing is set and interstitialAd.e() is called without calling
                // nextLevel here. Otherwise nextLevel runs at once, and a fresh request built from
                // hm2, with one string added to its d list, is passed to interstitialAd.a.b.
                if (adIsLoaded) {
                    MainActivity.adShowing = true;
                    mainActivity.interstitialAd.e();
                }
                else {
                    mainActivity.nextLevel();
                    hm2 requestBuilder = new hm2();
                    requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    em2 request = new em2(requestBuilder);
                    mainActivity.interstitialAd.a.b(request);
                }
            }
        }

        // Redraws in every case, including when no move matched.
        invalidate();
    }

    public final void loadAssets(Context context) {

        //Set background
        Bitmap src = BitmapFactory.decodeResource(
                (this.resources = context.getResources()), R.drawable.backcell);
        //Crown Image settings
        crownBitmap = BitmapFactory.decodeResource(resources, R.drawable.crown);
        //create background tile cell
        Bitmap dest = Bitmap.createBitmap(src.getWidth(),
                src.getHeight(), Bitmap.Config.ARGB_8888);
        // Masking: the canvas starts transparent, a gray rounded rectangle inset 6 px with 20 px
        // corner radii is drawn, then the picture is drawn with SRC_IN. SRC_IN keeps picture
        // pixels only where the rectangle is opaque, giving a rounded picture with a 6 px
        // transparent border.
        Canvas canvas = new Canvas(dest);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
        Rect rect1 = new Rect(6, 6, src.getWidth() - 6 , src.getHeight() - 6);
        RectF rectF = new RectF(rect1);
        paint.setAntiAlias(true);
        // Alpha 0 makes this a fully transparent fill, so the RGB values have no visible effect.
        canvas.drawARGB(0, 139, 139, 139);
        paint.setColor(Color.parseColor("#8b8b8b"));

        canvas.drawRoundRect(rectF, 20, 20, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, rect1, paint);

        // Must be set before buildTiles below, which scales it for every back tile.
        this.tileBackground = dest;

        // This view is the listener, so onScroll and onSingleTapUp below receive the detector's
        // callbacks.
        this.gestureDetector = new GestureDetector(context, this);

        buildTiles();

        //Set Sound settings

        //If Android version is at least 6 (Marshmallow)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 and above builds the pool with game-usage attributes; older versions use the
            // constructor with one stream on STREAM_MUSIC.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_GAME)
                .build();
            this.soundPool = new SoundPool.Builder().setAudioAttributes(audioAttributes).build();
        } else {
            this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        // The returned ids are what play uses later for the swipe and win sounds.
        this.swipeSoundId = this.soundPool.load(context, R.raw.swipe, 1);
        this.magicSoundId = this.soundPool.load(context, R.raw.magicturning, 1);

        this.crownRect = new Rect(0, 0, this.crownBitmap.getWidth(), this.crownBitmap.getHeight());

    }

    /**
     * Divides the image into multiple pieces for tile rotations
     */
    public void buildTiles() {
        // The picture is chosen by GameConfig.pictureIndex. Clearing swipe drops any drag in
        // progress.
        Bitmap image = BitmapFactory.decodeResource(this.resources, GameConfig.pictureIds[GameConfig.pictureIndex]);
        this.swipe = null;

        // A fresh array replaces the old one, so any previous arrangement and flip state is
        // discarded.
        this.tiles = new Tile[GameConfig.rows][GameConfig.columns * 2];
        // Integer division drops the remainder, so a few edge pixels of the picture can be cut
        // off: a 1000 px wide picture with 3 columns gives 333 px slices.
        srcTileWidth = image.getWidth() / GameConfig.columns;
        srcTileHeight = image.getHeight() / GameConfig.rows;

        for (int i = 0; i < GameConfig.rows; i++) {
            for (int j = 0; j < GameConfig.columns; j++) {
                // num is the row-major home index, the value applyMove compares against to detect
                // a solved grid.
                int num = (i * GameConfig.columns) + j;
                Bitmap dest = Bitmap.createBitmap(srcTileWidth, srcTileHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(dest);
                Paint paint = new Paint();
                // Source slice and destination are both inset by 6 px, giving the same rounded
                // mask and transparent border as loadAssets.
                Rect rect = new Rect(j * srcTileWidth + 6, i * srcTileHeight + 6, (j + 1) * srcTileWidth - 6, (i + 1) * srcTileHeight - 6);
                Rect rect1 = new Rect(6, 6, srcTileWidth - 6, srcTileHeight - 6);
                RectF rectF = new RectF(rect1);

                paint.setAntiAlias(true);
                canvas.drawARGB(0, 139, 139, 139);
                paint.setColor(Color.parseColor("#8b8b8b"));

                canvas.drawRoundRect(rectF, 20, 20, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(image, rect, rect1, paint);

                // The label counts from 1 and uses rows as the row stride. On a square grid it
                // equals num + 1, so row 1, column 2 of a 3x3 grid shows 6.
                String number = String.valueOf(GameConfig.rows * i + j + 1);
                this.textPaint.setColor(Color.parseColor("#9c9c9c"));
                this.textPaint.setAntiAlias(true);
                // Text size is a quarter of the tile width and stroke width a fiftieth, both by
                // integer division: a 200 px tile gives 50 and 4.
                this.textPaint.setTextSize(srcTileWidth / 4);
                this.textPaint.setStyle(Paint.Style.STROKE);
                this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                this.textPaint.setStrokeWidth(srcTileWidth / 50);
                this.textPaint.getTextBounds(number, 0, number.length(), this.textBounds);

                // The position is the inset rectangle's centre minus the measured text's centre,
                // halved, which places the label toward the tile's top-left.
                float x = (rect1.exactCenterX() - this.textBounds.exactCenterX()) / 2;
                float y = (rect1.exactCenterY() - this.textBounds.exactCenterY()) / 2;

                // The label is drawn twice at the same point: first a gray stroked outline, then a
                // white fill on top.
                canvas.drawText(number, x, y, this.textPaint);

                this.textPaint.setColor(Color.WHITE);
                this.textPaint.setStyle(Paint.Style.FILL);
                this.textPaint.setTextSize(srcTileWidth / 4);
                canvas.drawText(number, x, y, this.textPaint);

                // Each tile keeps three faces, and drawTile picks one from the flip flag and the
                // drawing mode.
                Bitmap upsideDown = flipBitmap(dest, true);
                Bitmap mirrored = flipBitmap(dest, false);

                this.tiles[i][j] = new Tile(num, dest, upsideDown, mirrored);
            }
        }

        // All back tiles share this scaled bitmap as their plain face, while each gets its own
        // flipped copies.
        Bitmap dest = Bitmap.createScaledBitmap(this.tileBackground, srcTileWidth, srcTileHeight, false);

        for (int i = 0; i < GameConfig.rows; i++) {
            for (int j = GameConfig.columns; j < GameConfig.columns * 2; j++) {
                // Simplifies to rows*columns + i*columns + (j - columns), so back indices continue
                // from rows*columns in row-major order: 3x3 gives 9..17. They never match a front
                // home index, and they stay clear of the 1000 flip flag only while 2*rows*columns
                // is below 1000.
                int num = ((i - 1) * GameConfig.columns) + (GameConfig.rows * GameConfig.columns) + j;
                Bitmap upsideDown = flipBitmap(dest, true);
                Bitmap mirrored = flipBitmap(dest, false);
                this.tiles[i][j] = new Tile(num, dest, upsideDown, mirrored);
            }
        }

        // -1 means no cell is crowned until the ticker runs.
        animTick = -1;
        // The threshold shrinks as the level rises: level 0 gives 100 px, 1 gives 50, and 3 gives
        // 25.
        swipeThreshold = 100 / (GameConfig.level + 1);

        setClickable(false);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The two compared strings are the same constant, so parent is always 0 and both
        // dimensions are measured from the width spec.
        int parent = TextUtils.equals("width", "width") ? 0 : TextUtils.equals("width", "height") ? 1 : 2;
        switch (parent) {
            case 0:
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                break;
            case 1:
                super.onMeasure(heightMeasureSpec, heightMeasureSpec);
                break;
            default:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Integer division: a 1080 px wide view with 4 columns gives 270 px tiles.
        this.tileWidth = (right - left) / GameConfig.columns;
        this.tileHeight = (bottom - top) / GameConfig.rows;
    }

    /**
     * Draw Tiles with the flip animation effect.
     */
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK); //black background

        // showBack draws the back side for one frame. Back column 2*columns-1-col is drawn at front
        // column col, so the hidden side appears mirrored.
        if (this.showBack) {
            // drawingBack stays true only while the back half is drawn and is cleared together
            // with showBack, so one invalidate shows the back for exactly one frame.
            this.drawingBack = true;
            for (int i = 0; i < GameConfig.rows; i++) {
                for (int j = (GameConfig.columns * 2) - 1; j >= GameConfig.columns; j--) {
                    this.srcRect.left = 0;
                    this.srcRect.right = srcTileWidth;
                    this.srcRect.top = 0;
                    this.srcRect.bottom = srcTileHeight;
                    this.dstRect.left = ((GameConfig.columns * 2) - 1 - j) * this.tileWidth;
                    this.dstRect.right = this.dstRect.left + this.tileWidth;
                    this.dstRect.top = i * this.tileHeight;
                    this.dstRect.bottom = this.dstRect.top + this.tileHeight;
                    drawTile(canvas, this.tiles[i][j], this.srcRect, this.dstRect, this.drawingBack, false);
                }
            }
            this.showBack = false;
            this.drawingBack = false;
        }
        else {
            // Each front cell is drawn at its grid position shifted by the current drag. Only the
            // locked axis gets an offset, so for any cell at most one of xAnimate and yAnimate is
            // non-zero.
            for (int i = 0; i < GameConfig.rows; i++) {
                for (int j = 0; j < GameConfig.columns; j++) {
                    Tile tile = this.tiles[i][j];
                    int xAnimate = 0;
                    int yAnimate = 0;

                    if ((this.swipe != null) && (this.swipe.start != null) && this.swipe.start.row == i && (this.swipe.axis == 1)) {
                        xAnimate = (int) this.swipe.offset;
                    }
                    if ((this.swipe != null) && (this.swipe.start != null) && (this.swipe.start.column == j) && (this.swipe.axis == 2)) {
                        yAnimate = (int) this.swipe.offset;
                    }
                    // Sliding right uncovers the left edge, so the row's last back tile, which a
                    // right shift moves into cell 0, is drawn entering from the left.
                    if( j == 0 && xAnimate > 0 )
                    {
                        this.srcRect.left = 0;
                        this.srcRect.right = srcTileWidth;
                        this.srcRect.top = 0;
                        this.srcRect.bottom = srcTileHeight;
                        this.dstRect.left = xAnimate - this.tileWidth;
                        this.dstRect.right = xAnimate;
                        this.dstRect.top = (i * this.tileHeight) + yAnimate;
                        this.dstRect.bottom = this.dstRect.top + this.tileHeight;

                        drawTile(canvas, this.tiles[i][GameConfig.columns * 2 - 1], this.srcRect, this.dstRect, this.drawingBack, false);
                    }
                    // Sliding left draws the first back tile, tiles[i][columns], entering from the
                    // right, matching the left shift's ring order.
                    if( j == GameConfig.columns - 1 && xAnimate < 0 )
                    {
                        this.srcRect.left = 0;
                        this.srcRect.right = srcTileWidth;
                        this.srcRect.top = 0;
                        this.srcRect.bottom = srcTileHeight;
                        this.dstRect.left = (GameConfig.columns * this.tileWidth) + xAnimate;
                        this.dstRect.right = this.dstRect.left + this.tileWidth;
                        this.dstRect.top = (i * this.tileHeight) + yAnimate;
                        this.dstRect.bottom = this.dstRect.top + this.tileHeight;

                        drawTile(canvas, this.tiles[i][j+1], this.srcRect, this.dstRect, this.drawingBack, false);
                    }
                    // Sliding down previews the top tile of the paired back column entering at the
                    // top, and crossY makes it show the face it will have after the toggle.
                    if( i == 0 && yAnimate > 0 )
                    {
                        this.srcRect.left = 0;
                        this.srcRect.right = srcTileWidth;
                        this.srcRect.top = 0;
                        this.srcRect.bottom = srcTileHeight;
                        this.dstRect.left = (j * this.tileWidth) + xAnimate;
                        this.dstRect.right = this.dstRect.left + this.tileWidth;
                        this.dstRect.top = yAnimate - this.tileHeight;
                        this.dstRect.bottom = yAnimate;

                        drawTile(canvas, this.tiles[i][(GameConfig.columns * 2) - 1 - j], this.srcRect, this.dstRect, this.drawingBack, true);
                    }
                    // Sliding up does the same at the bottom with the paired back column's bottom
                    // tile.
                    if( i == GameConfig.rows - 1 && yAnimate < 0 )
                    {
                        this.srcRect.left = 0;
                        this.srcRect.right = srcTileWidth;
                        this.srcRect.top = 0;
                        this.srcRect.bottom = srcTileHeight;
                        this.dstRect.left = (j * this.tileWidth) + xAnimate;
                        this.dstRect.right = this.dstRect.left + this.tileWidth;
                        this.dstRect.top = (GameConfig.rows * this.tileHeight) + yAnimate;
                        this.dstRect.bottom = this.dstRect.top + this.tileHeight;

                        drawTile(canvas, this.tiles[i][(GameConfig.columns * 2) - 1 - j], this.srcRect, this.dstRect, this.drawingBack, true);
                    }

                    // The cell's own tile is drawn last, over any incoming tile.
                    this.srcRect.left = 0;
                    this.srcRect.right = srcTileWidth;
                    this.srcRect.top = 0;
                    this.srcRect.bottom = srcTileHeight;
                    this.dstRect.left = (j * this.tileWidth) + xAnimate;
                    this.dstRect.right = this.dstRect.left + this.tileWidth;
                    this.dstRect.top = (i * this.tileHeight) + yAnimate;
                    this.dstRect.bottom = this.dstRect.top + this.tileHeight;
                    drawTile(canvas, tile, this.srcRect, this.dstRect, this.drawingBack, false);

                    // Crowns appear in row-major order: cell (i, j) is crowned once animTick
                    // reaches i * columns + j, drawn over the tile's final rectangle.
                    if( !this.winCheckPending && animTick >= i * GameConfig.columns + j )
                    {
                        this.overlayPaint.setStyle(Paint.Style.FILL);
                        this.overlayPaint.setAlpha(192);

                        canvas.drawBitmap( this.crownBitmap, this.crownRect, this.dstRect, this.overlayPaint);
                    }
                }
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // The detector consumes scroll events through onScroll. On the final up event, a tap is
        // consumed by onSingleTapUp returning true, while the up after a scroll is not handled, so
        // it falls through to play the swipe sound and apply the move.
        boolean gestureResult = this.gestureDetector.onTouchEvent(event);

        if (!gestureResult) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (GameConfig.soundEnabled) {
                    this.soundPool.play(this.swipeSoundId, 1, 1, 1, 0, 1);
                }
                applyMove();
                return true;
            }
            // Other unhandled events go to the default View handling; buildTiles makes the view
            // non-clickable.
            return super.onTouchEvent(event);
        }
        return true;

    }


    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Flings are not handled, so the up event that ends a fast swipe still reaches applyMove.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // e1 is the gesture's down event, so every call measures from the same start point.
        handleDrag(e1.getX(), e1.getY(), e2.getX(), e2.getY());
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        // Consuming the tap's up event keeps a tap from applying a move.
        return true;
    }

    /**
     * upsideDown mirrors top to bottom, else left to right, about the tile centre. It uses
     * the static tile size, so call it only after buildTiles sets that size, and only on bitmaps
     * at least that large.
     */
    public static Bitmap flipBitmap(Bitmap source, boolean upsideDown) {
        Matrix matrix = new Matrix();
        if (upsideDown) {
            matrix.postScale(1, -1, ((float) srcTileWidth) / 2, ((float) srcTileHeight) / 2);
        } else {
            matrix.postScale(-1, 1, ((float) srcTileWidth) / 2, ((float) srcTileHeight) / 2);
        }
        // Scaling by -1 about the tile centre maps the region back onto itself, so the result
        // keeps the srcTileWidth by srcTileHeight size.
        return Bitmap.createBitmap(source, 0, 0, srcTileWidth, srcTileHeight, matrix, true);
    }

    /**
     * Draws the face of a tile that fits the current flip state.
     */
    public void drawTile(Canvas canvas, Tile tile, Rect src, Rect dst, boolean drawingBack, boolean crossY) {
        // Flipped tiles (index 1000 or more) swap faces with unflipped ones. crossY previews the
        // swapped face for a tile about to cross the top or bottom. drawingBack shows the mirrored
        // face for unflipped tiles and the upside-down one for flipped ones.
        canvas.drawBitmap(tile.index >= 1000 ? (!drawingBack && crossY) ? tile.image : tile.upsideDown
                : drawingBack?tile.mirrored:(!crossY)?tile.image:tile.upsideDown, src, dst, null);
    }
}
