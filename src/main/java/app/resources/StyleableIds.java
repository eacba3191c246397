/*
 * Holds 176 public static final int arrays in an abstract class with no methods and no instance
 * state, so it is used only through static field access. Each array is an ordered list, and each
 * entry is reached by its zero-based index: inserting, removing or reordering an entry shifts the
 * index of every later entry in that array. The final modifier fixes only the field's reference,
 * so all readers share one array object and its contents must stay unchanged at run time. Array
 * fields are not constant variables, so referring classes read them at run time instead of having
 * values copied in when compiled.
 */
package app.resources;

/**
 * Attribute id arrays for styleable resources.
 */
public abstract class StyleableIds {

	/**
	 * Twenty-nine entries in ascending order, indices 0 through 28; for example 2130968880 sits at
	 * index 3 and the last value, 2130969755, at index 28.
	 */
	public static final int[] styleable1 = new int[] {
			2130968653
			,
			2130968660
			,
			2130968661
			,
			2130968880
			,
			2130968881
			,
			2130968882
			,
			2130968883
			,
			2130968884
			,
			2130968885
			,
			2130968926
			,
			2130968952
			,
			2130968953
			,
			2130968987
			,
			2130969112
			,
			2130969120
			,
			2130969126
			,
			2130969127
			,
			2130969131
			,
			2130969145
			,
			2130969169
			,
			2130969288
			,
			2130969413
			,
			2130969474
			,
			2130969493
			,
			2130969494
			,
			2130969611
			,
			2130969615
			,
			2130969741
			,
			2130969755

	};
	
	/**
	 * Single entry at index 0; the same value opens styleable50, styleable80 and styleable119, but
	 * each is its own array, so an edit here does not carry over to them.
	 */
	public static final int[] styleable2 = new int[] {
			16842931
			
	};
	
	/**
	 * One entry; the same value also appears in styleable32, styleable45, styleable46,
	 * styleable48, styleable166 and styleable169, each from its own array literal.
	 */
	public static final int[] styleable3 = new int[] {
			16843071
			
	};
	
	/**
	 * Empty array with length 0: a loop over it runs zero times, and reading any index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] styleable4 = new int[] {
	};
	
	/**
	 * Six entries; all but 2130968797 at index 2 also appear in styleable1, though at other
	 * indices, since each array numbers its own entries from 0.
	 */
	public static final int[] styleable5 = new int[] {
			2130968653
			,
			2130968660
			,
			2130968797
			,
			2130969112
			,
			2130969615
			,
			2130969755

	};
	
	/**
	 * Two ascending entries; index 0 holds the smaller value.
	 */
	public static final int[] styleable6 = new int[] {
			2130969018
			,
			2130969151

	};
	
	/**
	 * Two entries, 2130968613 then 2130968615; the value between them is not listed here but does
	 * appear in styleable22.
	 */
	public static final int[] styleable7 = new int[] {
			2130968613
			,
			2130968615

	};
	
	/**
	 * One entry at index 0.
	 */
	public static final int[] styleable8 = new int[] {
			2130968632
			
	};
	
	/**
	 * Three consecutive values; the last, 2130968618, also sits at index 0 of styleable113 and
	 * styleable114.
	 */
	public static final int[] styleable9 = new int[] {
			2130968616
			,
			2130968617
			,
			2130968618

	};
	
	/**
	 * Eight entries with the smallest value first; styleable127, styleable128 and styleable141
	 * begin with that same value.
	 */
	public static final int[] styleable10 = new int[] {
			16842994
			,
			2130968725
			,
			2130968728
			,
			2130969277
			,
			2130969278
			,
			2130969409
			,
			2130969555
			,
			2130969563

	};
	
	/**
	 * Six entries; styleable154 lists the same six values in the same order, but as a separate
	 * array, so the two only stay equal if both are edited together.
	 */
	public static final int[] styleable11 = new int[] {
			16843036
			,
			16843156
			,
			16843157
			,
			16843158
			,
			16843532
			,
			16843533

	};
	
	/**
	 * Two entries; the second value alone forms styleable155 and also opens styleable13.
	 */
	public static final int[] styleable12 = new int[] {
			16842960
			,
			16843161

	};
	
	/**
	 * Four entries; the first matches index 1 of styleable12.
	 */
	public static final int[] styleable13 = new int[] {
			16843161
			,
			16843849
			,
			16843850
			,
			16843851

	};
	
	/**
	 * Nine entries, indices 0 to 8; its first value also opens styleable88 and styleable174.
	 */
	public static final int[] styleable14 = new int[] {
			16842964
			,
			16843919
			,
			16844096
			,
			2130968987
			,
			2130969019
			,
			2130969266
			,
			2130969267
			,
			2130969268
			,
			2130969601

	};
	
	/**
	 * Four entries; the two values held by styleable94 fall between index 1 and index 2 here and
	 * are not included.
	 */
	public static final int[] styleable15 = new int[] {
			2130969592
			,
			2130969593
			,
			2130969597
			,
			2130969598

	};
	
	/**
	 * Three consecutive values; the next three after them form a run at indices 5 to 7 of
	 * styleable14.
	 */
	public static final int[] styleable16 = new int[] {
			2130969263
			,
			2130969264
			,
			2130969265

	};
	
	/**
	 * Empty, length 0, like styleable4; any indexed read throws.
	 */
	public static final int[] styleable17 = new int[] {
	};
	
	/**
	 * Four entries; the last two, at indices 2 and 3, are consecutive values.
	 */
	public static final int[] styleable18 = new int[] {
			16843033
			,
			2130969581
			,
			2130969738
			,
			2130969739

	};
	
	/**
	 * Four entries; after index 0, the consecutive values 2130969732 to 2130969734 fill indices 1
	 * to 3.
	 */
	public static final int[] styleable19 = new int[] {
			16843074
			,
			2130969732
			,
			2130969733
			,
			2130969734

	};
	
	/**
	 * Seven entries; four consecutive values fill indices 1 to 4, and the first value also opens
	 * styleable21, styleable36, styleable100, styleable139, styleable140, styleable167 and
	 * styleable169.
	 */
	public static final int[] styleable20 = new int[] {
			16842804
			,
			16843117
			,
			16843118
			,
			16843119
			,
			16843120
			,
			16843666
			,
			16843667

	};
	
	/**
	 * Twenty-two entries, indices 0 to 21; four of its values, 2130969089, 2130969098, 2130969664
	 * and 2130969713, are the same four that close styleable164.
	 */
	public static final int[] styleable21 = new int[] {
			16842804
			,
			2130968646
			,
			2130968647
			,
			2130968648
			,
			2130968649
			,
			2130968650
			,
			2130968965
			,
			2130968966
			,
			2130968967
			,
			2130968968
			,
			2130968970
			,
			2130968971
			,
			2130968972
			,
			2130968973
			,
			2130968991
			,
			2130969053
			,
			2130969089
			,
			2130969098
			,
			2130969198
			,
			2130969270
			,
			2130969664
			,
			2130969713

	};
	
	/**
	 * The largest array, 127 entries at indices 0 to 126; its values ascend, so a new value has
	 * exactly one place that keeps that order, and putting it there still shifts every later index
	 * by one.
	 */
	public static final int[] styleable22 = new int[] {
			16842839
			,
			16842926
			,
			2130968576
			,
			2130968577
			,
			2130968578
			,
			2130968579
			,
			2130968580
			,
			2130968581
			,
			2130968582
			,
			2130968583
			,
			2130968584
			,
			2130968585
			,
			2130968586
			,
			2130968587
			,
			2130968588
			,
			2130968590
			,
			2130968591
			,
			2130968592
			,
			2130968593
			,
			2130968594
			,
			2130968595
			,
			2130968596
			,
			2130968597
			,
			2130968598
			,
			2130968599
			,
			2130968600
			,
			2130968601
			,
			2130968602
			,
			2130968603
			,
			2130968604
			,
			2130968605
			,
			2130968606
			,
			2130968607
			,
			2130968608
			,
			2130968614
			,
			2130968621
			,
			2130968622
			,
			2130968623
			,
			2130968624
			,
			2130968644
			,
			2130968698
			,
			2130968717
			,
			2130968718
			,
			2130968719
			,
			2130968720
			,
			2130968721
			,
			2130968730
			,
			2130968731
			,
			2130968749
			,
			2130968760
			,
			2130968810
			,
			2130968811
			,
			2130968812
			,
			2130968814
			,
			2130968815
			,
			2130968816
			,
			2130968817
			,
			2130968842
			,
			2130968844
			,
			2130968866
			,
			2130968895
			,
			2130968943
			,
			2130968948
			,
			2130968949
			,
			2130968955
			,
			2130968960
			,
			2130968978
			,
			2130968979
			,
			2130968983
			,
			2130968984
			,
			2130968986
			,
			2130969126
			,
			2130969143
			,
			2130969273
			,
			2130969274
			,
			2130969275
			,
			2130969276
			,
			2130969279
			,
			2130969280
			,
			2130969281
			,
			2130969282
			,
			2130969283
			,
			2130969284
			,
			2130969285
			,
			2130969286
			,
			2130969287
			,
			2130969442
			,
			2130969443
			,
			2130969444
			,
			2130969473
			,
			2130969475
			,
			2130969498
			,
			2130969500
			,
			2130969501
			,
			2130969502
			,
			2130969521
			,
			2130969526
			,
			2130969528
			,
			2130969529
			,
			2130969574
			,
			2130969575
			,
			2130969627
			,
			2130969687
			,
			2130969689
			,
			2130969690
			,
			2130969691
			,
			2130969693
			,
			2130969694
			,
			2130969695
			,
			2130969696
			,
			2130969702
			,
			2130969703
			,
			2130969758
			,
			2130969759
			,
			2130969761
			,
			2130969762
			,
			2130969798
			,
			2130969808
			,
			2130969809
			,
			2130969810
			,
			2130969811
			,
			2130969812
			,
			2130969813
			,
			2130969814
			,
			2130969815
			,
			2130969816
			,
			2130969817

	};
	
	/**
	 * Two entries; the second, 2130969528, is also among the entries of styleable22.
	 */
	public static final int[] styleable23 = new int[] {
			16843534
			,
			2130969528

	};
	
	/**
	 * Twenty-seven entries; indices 2 to 17 hold a run from 2130968664 to 2130968680 that skips
	 * 2130968669, so 2130968670 sits at index 7.
	 */
	public static final int[] styleable24 = new int[] {
			2130968643
			,
			2130968654
			,
			2130968664
			,
			2130968665
			,
			2130968666
			,
			2130968667
			,
			2130968668
			,
			2130968670
			,
			2130968671
			,
			2130968672
			,
			2130968673
			,
			2130968674
			,
			2130968675
			,
			2130968676
			,
			2130968677
			,
			2130968678
			,
			2130968679
			,
			2130968680
			,
			2130969128
			,
			2130969129
			,
			2130969197
			,
			2130969346
			,
			2130969350
			,
			2130969420
			,
			2130969422
			,
			2130969796
			,
			2130969797

	};
	
	/**
	 * Nine entries; 2130969770 at index 6 also appears in styleable146.
	 */
	public static final int[] styleable25 = new int[] {
			16843065
			,
			2130969117
			,
			2130969146
			,
			2130969361
			,
			2130969546
			,
			2130969549
			,
			2130969770
			,
			2130969773
			,
			2130969778

	};
	
	/**
	 * Seventeen entries; the values 2130969037 through 2130969043 form a seven-long run at indices
	 * 3 to 9.
	 */
	public static final int[] styleable26 = new int[] {
			2130968619
			,
			2130968662
			,
			2130968987
			,
			2130969037
			,
			2130969038
			,
			2130969039
			,
			2130969040
			,
			2130969041
			,
			2130969042
			,
			2130969043
			,
			2130969121
			,
			2130969355
			,
			2130969412
			,
			2130969434
			,
			2130969436
			,
			2130969437
			,
			2130969508

	};
	
	/**
	 * Five entries; the last two, 2130969532 and 2130969540, are exactly the pair that makes up
	 * styleable97.
	 */
	public static final int[] styleable27 = new int[] {
			16843072
			,
			2130968872
			,
			2130969163
			,
			2130969532
			,
			2130969540

	};
	
	/**
	 * Twenty-four entries; its first three values match the first three of styleable144, and
	 * indices 14 to 16 hold the three consecutive values that open styleable69.
	 */
	public static final int[] styleable28 = new int[] {
			16843039
			,
			16843040
			,
			16843840
			,
			2130968662
			,
			2130968687
			,
			2130968688
			,
			2130968689
			,
			2130968690
			,
			2130968691
			,
			2130968693
			,
			2130968694
			,
			2130968695
			,
			2130968696
			,
			2130969106
			,
			2130969293
			,
			2130969294
			,
			2130969295
			,
			2130969434
			,
			2130969436
			,
			2130969437
			,
			2130969441
			,
			2130969532
			,
			2130969540
			,
			2130969545

	};
	
	/**
	 * Two consecutive values.
	 */
	public static final int[] styleable29 = new int[] {
			2130969357
			,
			2130969358

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable30 = new int[] {
			2130968628
			
	};
	
	/**
	 * Two entries, indices 0 and 1.
	 */
	public static final int[] styleable31 = new int[] {
			2130969497
			,
			2130969543

	};
	
	/**
	 * Thirteen entries; 2130968886, 2130968887, 2130968889, 2130968890 and 2130968892 also appear
	 * in styleable143, which additionally holds 2130968888 and 2130968891, so these values sit at
	 * different indices in the two arrays.
	 */
	public static final int[] styleable32 = new int[] {
			16843071
			,
			16843072
			,
			2130968734
			,
			2130968735
			,
			2130968736
			,
			2130968738
			,
			2130968739
			,
			2130968740
			,
			2130968886
			,
			2130968887
			,
			2130968889
			,
			2130968890
			,
			2130968892

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable33 = new int[] {
			2130968742
			
	};
	
	/**
	 * Six entries; every value here also appears in styleable159 and styleable160, which add four
	 * more, so 2130968951 is at index 3 here but at index 5 there.
	 */
	public static final int[] styleable34 = new int[] {
			16843247
			,
			16843248
			,
			16843249
			,
			2130968951
			,
			2130969621
			,
			2130969622

	};
	
	/**
	 * Four entries; index 0 is followed by the three consecutive values 2130968746 to 2130968748.
	 */
	public static final int[] styleable35 = new int[] {
			16843016
			,
			2130968746
			,
			2130968747
			,
			2130968748

	};
	
	/**
	 * Forty-two entries, indices 0 to 41; seven smaller values take indices 0 to 6, and the pair
	 * 2130969532, 2130969540 sits at indices 37 and 38.
	 */
	public static final int[] styleable36 = new int[] {
			16842804
			,
			16842901
			,
			16842904
			,
			16842923
			,
			16843039
			,
			16843087
			,
			16843237
			,
			2130968752
			,
			2130968753
			,
			2130968757
			,
			2130968758
			,
			2130968761
			,
			2130968762
			,
			2130968763
			,
			2130968765
			,
			2130968766
			,
			2130968767
			,
			2130968768
			,
			2130968769
			,
			2130968770
			,
			2130968771
			,
			2130968776
			,
			2130968777
			,
			2130968778
			,
			2130968780
			,
			2130968790
			,
			2130968791
			,
			2130968792
			,
			2130968793
			,
			2130968794
			,
			2130968795
			,
			2130968796
			,
			2130969005
			,
			2130969118
			,
			2130969132
			,
			2130969137
			,
			2130969510
			,
			2130969532
			,
			2130969540
			,
			2130969551
			,
			2130969704
			,
			2130969714

	};
	
	/**
	 * Seven entries; three consecutive values fill indices 1 to 3.
	 */
	public static final int[] styleable37 = new int[] {
			2130968751
			,
			2130968772
			,
			2130968773
			,
			2130968774
			,
			2130969530
			,
			2130969564
			,
			2130969566

	};
	
	/**
	 * Three entries.
	 */
	public static final int[] styleable38 = new int[] {
			2130969147
			,
			2130969149
			,
			2130969150

	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable39 = new int[] {
			2130968786
			,
			2130968789

	};
	
	/**
	 * Three entries; the middle value alone forms styleable133.
	 */
	public static final int[] styleable40 = new int[] {
			2130968787
			,
			2130969324
			,
			2130969531

	};
	
	/**
	 * Twenty-four entries; indices 4 to 11 hold the eight consecutive values 2130969021 to
	 * 2130969028.
	 */
	public static final int[] styleable41 = new int[] {
			2130968801
			,
			2130968802
			,
			2130968803
			,
			2130968893
			,
			2130969021
			,
			2130969022
			,
			2130969023
			,
			2130969024
			,
			2130969025
			,
			2130969026
			,
			2130969027
			,
			2130969028
			,
			2130969036
			,
			2130969100
			,
			2130969349
			,
			2130969515
			,
			2130969517
			,
			2130969602
			,
			2130969741
			,
			2130969743
			,
			2130969744
			,
			2130969751
			,
			2130969754
			,
			2130969757

	};
	
	/**
	 * Two consecutive values.
	 */
	public static final int[] styleable42 = new int[] {
			2130969207
			,
			2130969208

	};
	
	/**
	 * Five entries; the first value also opens styleable67.
	 */
	public static final int[] styleable43 = new int[] {
			16843173
			,
			16843551
			,
			16844359
			,
			2130968629
			,
			2130969193

	};
	
	/**
	 * Four entries; styleable93 starts with the same two values and also holds 2130968732, but not
	 * 2130968733, and edits to one array do not reach the other.
	 */
	public static final int[] styleable44 = new int[] {
			16843015
			,
			2130968722
			,
			2130968732
			,
			2130968733

	};
	
	/**
	 * 109 entries, indices 0 to 108; styleable48 holds the same values plus 16843189, 16843190 and
	 * 2130968942, minus the final 2130969799 kept here, so from index 13 onward a shared value
	 * sits at a higher index there than here.
	 */
	public static final int[] styleable45 = new int[] {
			16842948
			,
			16842960
			,
			16842972
			,
			16842996
			,
			16842997
			,
			16842999
			,
			16843000
			,
			16843001
			,
			16843002
			,
			16843039
			,
			16843040
			,
			16843071
			,
			16843072
			,
			16843551
			,
			16843552
			,
			16843553
			,
			16843554
			,
			16843555
			,
			16843556
			,
			16843557
			,
			16843558
			,
			16843559
			,
			16843560
			,
			16843701
			,
			16843702
			,
			16843770
			,
			16843840
			,
			2130968635
			,
			2130968682
			,
			2130968683
			,
			2130968684
			,
			2130968744
			,
			2130968876
			,
			2130968964
			,
			2130969069
			,
			2130969070
			,
			2130969071
			,
			2130969072
			,
			2130969073
			,
			2130969074
			,
			2130969075
			,
			2130969076
			,
			2130969077
			,
			2130969078
			,
			2130969079
			,
			2130969080
			,
			2130969081
			,
			2130969083
			,
			2130969084
			,
			2130969085
			,
			2130969086
			,
			2130969087
			,
			2130969209
			,
			2130969210
			,
			2130969211
			,
			2130969212
			,
			2130969213
			,
			2130969214
			,
			2130969215
			,
			2130969216
			,
			2130969217
			,
			2130969218
			,
			2130969219
			,
			2130969220
			,
			2130969221
			,
			2130969222
			,
			2130969223
			,
			2130969224
			,
			2130969225
			,
			2130969226
			,
			2130969227
			,
			2130969228
			,
			2130969229
			,
			2130969230
			,
			2130969231
			,
			2130969232
			,
			2130969233
			,
			2130969234
			,
			2130969235
			,
			2130969236
			,
			2130969237
			,
			2130969238
			,
			2130969239
			,
			2130969240
			,
			2130969241
			,
			2130969242
			,
			2130969243
			,
			2130969244
			,
			2130969245
			,
			2130969246
			,
			2130969247
			,
			2130969248
			,
			2130969249
			,
			2130969250
			,
			2130969252
			,
			2130969253
			,
			2130969254
			,
			2130969255
			,
			2130969256
			,
			2130969257
			,
			2130969258
			,
			2130969259
			,
			2130969403
			,
			2130969404
			,
			2130969450
			,
			2130969459
			,
			2130969782
			,
			2130969784
			,
			2130969799

	};
	
	/**
	 * Ninety entries; like styleable45 and styleable48, its long middle run of consecutive values
	 * skips 2130969082 and 2130969251, so the run cannot be rebuilt as one unbroken range.
	 */
	public static final int[] styleable46 = new int[] {
			16842948
			,
			16842965
			,
			16842966
			,
			16842967
			,
			16842968
			,
			16842969
			,
			16842972
			,
			16843039
			,
			16843040
			,
			16843071
			,
			16843072
			,
			16843699
			,
			16843700
			,
			16843840
			,
			2130968682
			,
			2130968683
			,
			2130968684
			,
			2130968744
			,
			2130968873
			,
			2130968876
			,
			2130969069
			,
			2130969070
			,
			2130969071
			,
			2130969072
			,
			2130969073
			,
			2130969074
			,
			2130969075
			,
			2130969076
			,
			2130969077
			,
			2130969078
			,
			2130969079
			,
			2130969080
			,
			2130969081
			,
			2130969083
			,
			2130969084
			,
			2130969085
			,
			2130969086
			,
			2130969087
			,
			2130969201
			,
			2130969209
			,
			2130969210
			,
			2130969211
			,
			2130969212
			,
			2130969213
			,
			2130969214
			,
			2130969215
			,
			2130969216
			,
			2130969217
			,
			2130969218
			,
			2130969219
			,
			2130969220
			,
			2130969221
			,
			2130969222
			,
			2130969223
			,
			2130969224
			,
			2130969225
			,
			2130969226
			,
			2130969227
			,
			2130969228
			,
			2130969229
			,
			2130969230
			,
			2130969231
			,
			2130969232
			,
			2130969233
			,
			2130969234
			,
			2130969235
			,
			2130969236
			,
			2130969237
			,
			2130969238
			,
			2130969239
			,
			2130969240
			,
			2130969241
			,
			2130969242
			,
			2130969243
			,
			2130969244
			,
			2130969245
			,
			2130969246
			,
			2130969247
			,
			2130969248
			,
			2130969249
			,
			2130969250
			,
			2130969252
			,
			2130969253
			,
			2130969254
			,
			2130969255
			,
			2130969256
			,
			2130969257
			,
			2130969258
			,
			2130969259
			,
			2130969262

	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable47 = new int[] {
			2130968878
			,
			2130969470

	};
	
	/**
	 * 111 entries, indices 0 to 110, the second largest array; compared with styleable45 it
	 * inserts two values at indices 13 and 14 plus 2130968942, and leaves out 2130969799.
	 */
	public static final int[] styleable48 = new int[] {
			16842948
			,
			16842960
			,
			16842972
			,
			16842996
			,
			16842997
			,
			16842999
			,
			16843000
			,
			16843001
			,
			16843002
			,
			16843039
			,
			16843040
			,
			16843071
			,
			16843072
			,
			16843189
			,
			16843190
			,
			16843551
			,
			16843552
			,
			16843553
			,
			16843554
			,
			16843555
			,
			16843556
			,
			16843557
			,
			16843558
			,
			16843559
			,
			16843560
			,
			16843701
			,
			16843702
			,
			16843770
			,
			16843840
			,
			2130968635
			,
			2130968682
			,
			2130968683
			,
			2130968684
			,
			2130968744
			,
			2130968876
			,
			2130968942
			,
			2130968964
			,
			2130969069
			,
			2130969070
			,
			2130969071
			,
			2130969072
			,
			2130969073
			,
			2130969074
			,
			2130969075
			,
			2130969076
			,
			2130969077
			,
			2130969078
			,
			2130969079
			,
			2130969080
			,
			2130969081
			,
			2130969083
			,
			2130969084
			,
			2130969085
			,
			2130969086
			,
			2130969087
			,
			2130969209
			,
			2130969210
			,
			2130969211
			,
			2130969212
			,
			2130969213
			,
			2130969214
			,
			2130969215
			,
			2130969216
			,
			2130969217
			,
			2130969218
			,
			2130969219
			,
			2130969220
			,
			2130969221
			,
			2130969222
			,
			2130969223
			,
			2130969224
			,
			2130969225
			,
			2130969226
			,
			2130969227
			,
			2130969228
			,
			2130969229
			,
			2130969230
			,
			2130969231
			,
			2130969232
			,
			2130969233
			,
			2130969234
			,
			2130969235
			,
			2130969236
			,
			2130969237
			,
			2130969238
			,
			2130969239
			,
			2130969240
			,
			2130969241
			,
			2130969242
			,
			2130969243
			,
			2130969244
			,
			2130969245
			,
			2130969246
			,
			2130969247
			,
			2130969248
			,
			2130969249
			,
			2130969250
			,
			2130969252
			,
			2130969253
			,
			2130969254
			,
			2130969255
			,
			2130969256
			,
			2130969257
			,
			2130969258
			,
			2130969259
			,
			2130969403
			,
			2130969404
			,
			2130969450
			,
			2130969459
			,
			2130969782
			,
			2130969784

	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable49 = new int[] {
			2130969192
			,
			2130969600

	};
	
	/**
	 * Seven entries; 2130969251 at index 4 is the value that styleable45, styleable46 and
	 * styleable48 skip inside their runs.
	 */
	public static final int[] styleable50 = new int[] {
			16842931
			,
			2130969204
			,
			2130969205
			,
			2130969206
			,
			2130969251
			,
			2130969260
			,
			2130969261

	};
	
	/**
	 * Nine entries; indices 1 to 6 hold six consecutive values, then 2130968926 is skipped, though
	 * styleable1 holds it, before indices 7 and 8.
	 */
	public static final int[] styleable51 = new int[] {
			2130968642
			,
			2130968920
			,
			2130968921
			,
			2130968922
			,
			2130968923
			,
			2130968924
			,
			2130968925
			,
			2130968927
			,
			2130968928

	};
	
	/**
	 * Twelve entries; the first six are consecutive values and the remaining six ascend above
	 * them.
	 */
	public static final int[] styleable52 = new int[] {
			16843250
			,
			16843251
			,
			16843252
			,
			16843253
			,
			16843254
			,
			16843255
			,
			2130968944
			,
			2130968945
			,
			2130968946
			,
			2130968950
			,
			2130969416
			,
			2130969476

	};
	
	/**
	 * Eight entries.
	 */
	public static final int[] styleable53 = new int[] {
			2130968640
			,
			2130968641
			,
			2130968681
			,
			2130968809
			,
			2130968969
			,
			2130969105
			,
			2130969573
			,
			2130969716

	};
	
	/**
	 * One entry; the same value also appears in styleable1, styleable14, styleable26 and several
	 * other arrays, each a separate array.
	 */
	public static final int[] styleable54 = new int[] {
			2130968987
			
	};
	
	/**
	 * One entry; styleable83 holds the same value as its last entry, at index 4.
	 */
	public static final int[] styleable55 = new int[] {
			2130969794
			
	};
	
	/**
	 * Seven entries; two consecutive values sit at indices 2 and 3.
	 */
	public static final int[] styleable56 = new int[] {
			2130968800
			,
			2130968987
			,
			2130969029
			,
			2130969030
			,
			2130969118
			,
			2130969551
			,
			2130969556

	};
	
	/**
	 * Two consecutive values; the first alone forms styleable59.
	 */
	public static final int[] styleable57 = new int[] {
			2130968685
			,
			2130968686

	};
	
	/**
	 * Seventeen entries; the first value also opens styleable89 and styleable146.
	 */
	public static final int[] styleable58 = new int[] {
			16842766
			,
			2130968662
			,
			2130968663
			,
			2130968697
			,
			2130968987
			,
			2130969005
			,
			2130969044
			,
			2130969045
			,
			2130969118
			,
			2130969130
			,
			2130969348
			,
			2130969491
			,
			2130969510
			,
			2130969532
			,
			2130969540
			,
			2130969551
			,
			2130969791

	};
	
	/**
	 * One entry, equal to index 0 of styleable57.
	 */
	public static final int[] styleable59 = new int[] {
			2130968685
			
	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable60 = new int[] {
			2130969180
			,
			2130969271

	};
	
	/**
	 * Seven consecutive values, 2130969090 at index 0 through 2130969096 at index 6.
	 */
	public static final int[] styleable61 = new int[] {
			2130969090
			,
			2130969091
			,
			2130969092
			,
			2130969093
			,
			2130969094
			,
			2130969095
			,
			2130969096

	};
	
	/**
	 * Ten entries; the five smaller values come first, so the larger ones start at index 5.
	 */
	public static final int[] styleable62 = new int[] {
			16844082
			,
			16844083
			,
			16844095
			,
			16844143
			,
			16844144
			,
			2130969088
			,
			2130969097
			,
			2130969098
			,
			2130969099
			,
			2130969789

	};
	
	/**
	 * Three entries.
	 */
	public static final int[] styleable63 = new int[] {
			16843017
			,
			16843264
			,
			2130969102

	};
	
	/**
	 * Three entries; styleable65 is this list without the middle value, so its index 1 matches
	 * index 2 here.
	 */
	public static final int[] styleable64 = new int[] {
			16842755
			,
			16842960
			,
			16842961

	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable65 = new int[] {
			16842755
			,
			16842961

	};
	
	/**
	 * Twelve entries; the last four, at indices 8 to 11, are consecutive values.
	 */
	public static final int[] styleable66 = new int[] {
			16843165
			,
			16843166
			,
			16843169
			,
			16843170
			,
			16843171
			,
			16843172
			,
			16843265
			,
			16843275
			,
			16844048
			,
			16844049
			,
			16844050
			,
			16844051

	};
	
	/**
	 * Two entries; the first matches index 0 of styleable43.
	 */
	public static final int[] styleable67 = new int[] {
			16843173
			,
			16844052

	};
	
	/**
	 * Nine entries; three consecutive values fill indices 5 to 7.
	 */
	public static final int[] styleable68 = new int[] {
			2130968631
			,
			2130968716
			,
			2130968894
			,
			2130968915
			,
			2130969432
			,
			2130969511
			,
			2130969512
			,
			2130969513
			,
			2130969801

	};
	
	/**
	 * Eight entries; the first three are consecutive and also sit at indices 14 to 16 of
	 * styleable28.
	 */
	public static final int[] styleable69 = new int[] {
			2130969293
			,
			2130969294
			,
			2130969295
			,
			2130969434
			,
			2130969436
			,
			2130969437
			,
			2130969439
			,
			2130969441

	};
	
	/**
	 * Eighteen entries; ten consecutive values fill indices 0 to 9.
	 */
	public static final int[] styleable70 = new int[] {
			16843551
			,
			16843552
			,
			16843553
			,
			16843554
			,
			16843555
			,
			16843556
			,
			16843557
			,
			16843558
			,
			16843559
			,
			16843560
			,
			16843770
			,
			16843840
			,
			2130968919
			,
			2130969104
			,
			2130969403
			,
			2130969405
			,
			2130969782
			,
			2130969784

	};
	
	/**
	 * Twenty entries; the first sixteen equal the first sixteen of styleable76, while the last
	 * four are 2130969803 to 2130969806 here and 2130969802 to 2130969805 there.
	 */
	public static final int[] styleable71 = new int[] {
			16843551
			,
			16843554
			,
			16843555
			,
			16843556
			,
			16843557
			,
			16843558
			,
			16843559
			,
			16843560
			,
			16843770
			,
			16843840
			,
			2130968919
			,
			2130969104
			,
			2130969403
			,
			2130969405
			,
			2130969782
			,
			2130969784
			,
			2130969803
			,
			2130969804
			,
			2130969805
			,
			2130969806

	};
	
	/**
	 * Another empty array; its length is 0.
	 */
	public static final int[] styleable72 = new int[] {
	};
	
	/**
	 * Empty as well, so no index is valid.
	 */
	public static final int[] styleable73 = new int[] {
	};
	
	/**
	 * Third empty array in a row, length 0.
	 */
	public static final int[] styleable74 = new int[] {
	};
	
	/**
	 * Twelve entries; four consecutive values fill indices 6 to 9.
	 */
	public static final int[] styleable75 = new int[] {
			2130968919
			,
			2130968964
			,
			2130969104
			,
			2130969190
			,
			2130969405
			,
			2130969450
			,
			2130969453
			,
			2130969454
			,
			2130969455
			,
			2130969456
			,
			2130969567
			,
			2130969782

	};
	
	/**
	 * Twenty entries; it shares its first sixteen values and three of its last four with
	 * styleable71, and differs at index 16.
	 */
	public static final int[] styleable76 = new int[] {
			16843551
			,
			16843554
			,
			16843555
			,
			16843556
			,
			16843557
			,
			16843558
			,
			16843559
			,
			16843560
			,
			16843770
			,
			16843840
			,
			2130968919
			,
			2130969104
			,
			2130969403
			,
			2130969405
			,
			2130969782
			,
			2130969784
			,
			2130969802
			,
			2130969803
			,
			2130969804
			,
			2130969805

	};
	
	/**
	 * Ten entries; the last three are the consecutive values 2130969786 to 2130969788.
	 */
	public static final int[] styleable77 = new int[] {
			2130969104
			,
			2130969405
			,
			2130969406
			,
			2130969407
			,
			2130969423
			,
			2130969425
			,
			2130969426
			,
			2130969786
			,
			2130969787
			,
			2130969788

	};
	
	/**
	 * Sixty-seven entries; its run from 2130969209 to 2130969259 skips 2130969240 as well as
	 * 2130969251, unlike the matching run in styleable45, so later values sit one index lower than
	 * there.
	 */
	public static final int[] styleable78 = new int[] {
			16842948
			,
			16842996
			,
			16842997
			,
			16842999
			,
			16843000
			,
			16843001
			,
			16843002
			,
			16843701
			,
			16843702
			,
			2130968682
			,
			2130968683
			,
			2130968684
			,
			2130968744
			,
			2130968876
			,
			2130969209
			,
			2130969210
			,
			2130969211
			,
			2130969212
			,
			2130969213
			,
			2130969214
			,
			2130969215
			,
			2130969216
			,
			2130969217
			,
			2130969218
			,
			2130969219
			,
			2130969220
			,
			2130969221
			,
			2130969222
			,
			2130969223
			,
			2130969224
			,
			2130969225
			,
			2130969226
			,
			2130969227
			,
			2130969228
			,
			2130969229
			,
			2130969230
			,
			2130969231
			,
			2130969232
			,
			2130969233
			,
			2130969234
			,
			2130969235
			,
			2130969236
			,
			2130969237
			,
			2130969238
			,
			2130969239
			,
			2130969241
			,
			2130969242
			,
			2130969243
			,
			2130969244
			,
			2130969245
			,
			2130969246
			,
			2130969247
			,
			2130969248
			,
			2130969249
			,
			2130969250
			,
			2130969252
			,
			2130969253
			,
			2130969254
			,
			2130969255
			,
			2130969256
			,
			2130969257
			,
			2130969258
			,
			2130969259
			,
			2130969347
			,
			2130969352
			,
			2130969360
			,
			2130969364

	};
	
	/**
	 * Nine entries.
	 */
	public static final int[] styleable79 = new int[] {
			16842927
			,
			16842948
			,
			16843046
			,
			16843047
			,
			16843048
			,
			2130968953
			,
			2130968958
			,
			2130969353
			,
			2130969550

	};
	
	/**
	 * Four entries; the middle two also sit at indices 3 and 4 of styleable45.
	 */
	public static final int[] styleable80 = new int[] {
			16842931
			,
			16842996
			,
			16842997
			,
			16843137

	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable81 = new int[] {
			2130969144
			,
			2130969148

	};
	
	/**
	 * Two consecutive values.
	 */
	public static final int[] styleable82 = new int[] {
			16843436
			,
			16843437

	};
	
	/**
	 * Five entries: the four of styleable112 in the same order, then the single value of
	 * styleable55 at index 4.
	 */
	public static final int[] styleable83 = new int[] {
			16842930
			,
			16843256
			,
			2130969006
			,
			2130969007
			,
			2130969794

	};
	
	/**
	 * Three entries, the last two consecutive.
	 */
	public static final int[] styleable84 = new int[] {
			2130968781
			,
			2130969141
			,
			2130969142

	};
	
	/**
	 * Five entries; four consecutive values fill indices 0 to 3.
	 */
	public static final int[] styleable85 = new int[] {
			2130968655
			,
			2130968656
			,
			2130968657
			,
			2130968658
			,
			2130968662

	};
	
	/**
	 * Six consecutive values, 2130969296 through 2130969301.
	 */
	public static final int[] styleable86 = new int[] {
			2130969296
			,
			2130969297
			,
			2130969298
			,
			2130969299
			,
			2130969300
			,
			2130969301

	};
	
	/**
	 * Seven entries; four consecutive values fill indices 3 to 6.
	 */
	public static final int[] styleable87 = new int[] {
			16843296
			,
			16843916
			,
			2130968977
			,
			2130969559
			,
			2130969560
			,
			2130969561
			,
			2130969562

	};
	
	/**
	 * Twenty-two entries; four consecutive values fill indices 1 to 4, and the same four open
	 * styleable91.
	 */
	public static final int[] styleable88 = new int[] {
			16842964
			,
			16843191
			,
			16843192
			,
			16843193
			,
			16843194
			,
			16843237
			,
			2130968662
			,
			2130968663
			,
			2130968903
			,
			2130968987
			,
			2130969131
			,
			2130969133
			,
			2130969134
			,
			2130969135
			,
			2130969138
			,
			2130969139
			,
			2130969510
			,
			2130969532
			,
			2130969540
			,
			2130969603
			,
			2130969604
			,
			2130969756

	};
	
	/**
	 * Four entries.
	 */
	public static final int[] styleable89 = new int[] {
			16842766
			,
			2130968750
			,
			2130969530
			,
			2130969566

	};
	
	/**
	 * Eleven entries; four consecutive values fill indices 2 to 5 and three more fill indices 8 to
	 * 10.
	 */
	public static final int[] styleable90 = new int[] {
			16843277
			,
			2130968662
			,
			2130968929
			,
			2130968930
			,
			2130968931
			,
			2130968932
			,
			2130969419
			,
			2130969499
			,
			2130969818
			,
			2130969819
			,
			2130969820

	};
	
	/**
	 * Ten entries; its first four values match indices 1 to 4 of styleable88.
	 */
	public static final int[] styleable91 = new int[] {
			16843191
			,
			16843192
			,
			16843193
			,
			16843194
			,
			2130969161
			,
			2130969173
			,
			2130969174
			,
			2130969181
			,
			2130969182
			,
			2130969187

	};
	
	/**
	 * Thirteen entries; four consecutive values fill indices 3 to 6.
	 */
	public static final int[] styleable92 = new int[] {
			16843237
			,
			2130968737
			,
			2130968752
			,
			2130968754
			,
			2130968755
			,
			2130968756
			,
			2130968757
			,
			2130969510
			,
			2130969532
			,
			2130969540
			,
			2130969594
			,
			2130969603
			,
			2130969604

	};
	
	/**
	 * Eleven entries; it begins with the same two values as styleable44, and index 10 holds the
	 * value that alone makes up styleable158.
	 */
	public static final int[] styleable93 = new int[] {
			16843015
			,
			2130968722
			,
			2130968724
			,
			2130968726
			,
			2130968727
			,
			2130968732
			,
			2130968743
			,
			2130968759
			,
			2130969008
			,
			2130969015
			,
			2130969793

	};
	
	/**
	 * Two consecutive values that styleable15 leaves out.
	 */
	public static final int[] styleable94 = new int[] {
			2130969595
			,
			2130969596

	};
	
	/**
	 * Five entries.
	 */
	public static final int[] styleable95 = new int[] {
			2130968954
			,
			2130968956
			,
			2130968957
			,
			2130968959
			,
			2130969199

	};
	
	/**
	 * Two entries, both also present in styleable93.
	 */
	public static final int[] styleable96 = new int[] {
			2130968732
			,
			2130969793

	};
	
	/**
	 * Two entries; this same pair appears inside many other arrays, each time at its own indices,
	 * for example 37 and 38 in styleable36.
	 */
	public static final int[] styleable97 = new int[] {
			2130969532
			,
			2130969540

	};
	
	/**
	 * Seven entries: four consecutive values at indices 0 to 3, then three more at indices 4 to 6.
	 */
	public static final int[] styleable98 = new int[] {
			2130969719
			,
			2130969720
			,
			2130969721
			,
			2130969722
			,
			2130969774
			,
			2130969775
			,
			2130969776

	};
	
	/**
	 * Three entries; styleable100 differs only at index 0.
	 */
	public static final int[] styleable99 = new int[] {
			16843958
			,
			16844159
			,
			2130969270

	};
	
	/**
	 * Three entries; indices 1 and 2 equal those of styleable99.
	 */
	public static final int[] styleable100 = new int[] {
			16842804
			,
			16844159
			,
			2130969270

	};
	
	/**
	 * Three entries.
	 */
	public static final int[] styleable101 = new int[] {
			2130968662
			,
			2130968788
			,
			2130969191

	};
	
	/**
	 * Five entries.
	 */
	public static final int[] styleable102 = new int[] {
			2130969289
			,
			2130969291
			,
			2130969412
			,
			2130969612
			,
			2130969742

	};
	
	/**
	 * Six entries; all but 16843232 also appear in styleable104.
	 */
	public static final int[] styleable103 = new int[] {
			16842766
			,
			16842960
			,
			16843156
			,
			16843230
			,
			16843231
			,
			16843232

	};
	
	/**
	 * Twenty-three entries; five consecutive values fill indices 7 to 11.
	 */
	public static final int[] styleable104 = new int[] {
			16842754
			,
			16842766
			,
			16842960
			,
			16843014
			,
			16843156
			,
			16843230
			,
			16843231
			,
			16843233
			,
			16843234
			,
			16843235
			,
			16843236
			,
			16843237
			,
			16843375
			,
			2130968589
			,
			2130968609
			,
			2130968611
			,
			2130968630
			,
			2130968879
			,
			2130969138
			,
			2130969139
			,
			2130969421
			,
			2130969547
			,
			2130969764

	};
	
	/**
	 * Nine entries; six consecutive values fill indices 1 to 6.
	 */
	public static final int[] styleable105 = new int[] {
			16842926
			,
			16843052
			,
			16843053
			,
			16843054
			,
			16843055
			,
			16843056
			,
			16843057
			,
			2130969490
			,
			2130969605

	};
	
	/**
	 * Six consecutive values.
	 */
	public static final int[] styleable106 = new int[] {
			2130969365
			,
			2130969366
			,
			2130969367
			,
			2130969368
			,
			2130969369
			,
			2130969370

	};
	
	/**
	 * Six entries.
	 */
	public static final int[] styleable107 = new int[] {
			2130968635
			,
			2130968964
			,
			2130969402
			,
			2130969404
			,
			2130969450
			,
			2130969782

	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable108 = new int[] {
			2130969424
			,
			2130969427

	};
	
	/**
	 * Six entries.
	 */
	public static final int[] styleable109 = new int[] {
			2130968638
			,
			2130968916
			,
			2130969201
			,
			2130969371
			,
			2130969403
			,
			2130969552

	};
	
	/**
	 * Two entries; the second also appears in styleable171.
	 */
	public static final int[] styleable110 = new int[] {
			2130968933
			,
			2130969202

	};
	
	/**
	 * Three consecutive values.
	 */
	public static final int[] styleable111 = new int[] {
			2130969661
			,
			2130969662
			,
			2130969663

	};
	
	/**
	 * Four entries, repeated as the first four of styleable83.
	 */
	public static final int[] styleable112 = new int[] {
			16842930
			,
			16843256
			,
			2130969006
			,
			2130969007

	};
	
	/**
	 * Two entries; styleable114 holds the same two values in a separate array.
	 */
	public static final int[] styleable113 = new int[] {
			2130968618
			,
			2130969548

	};
	
	/**
	 * Same two values as styleable113, in the same order.
	 */
	public static final int[] styleable114 = new int[] {
			2130968618
			,
			2130969548

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable115 = new int[] {
			2130969471
			
	};
	
	/**
	 * Five entries.
	 */
	public static final int[] styleable116 = new int[] {
			16843093
			,
			16843097
			,
			16843173
			,
			2130969292
			,
			2130969532

	};
	
	/**
	 * Sixteen entries.
	 */
	public static final int[] styleable117 = new int[] {
			2130968612
			,
			2130968662
			,
			2130968987
			,
			2130969159
			,
			2130969160
			,
			2130969165
			,
			2130969166
			,
			2130969170
			,
			2130969171
			,
			2130969172
			,
			2130969184
			,
			2130969185
			,
			2130969186
			,
			2130969187
			,
			2130969196
			,
			2130969354

	};
	
	/**
	 * Eight entries.
	 */
	public static final int[] styleable118 = new int[] {
			2130969111
			,
			2130969168
			,
			2130969356
			,
			2130969434
			,
			2130969439
			,
			2130969441
			,
			2130969532
			,
			2130969540

	};
	
	/**
	 * Thirty-six entries; eight consecutive values from 2130969172 to 2130969179 fill indices 16
	 * to 23.
	 */
	public static final int[] styleable119 = new int[] {
			16842931
			,
			16842964
			,
			16842973
			,
			16843039
			,
			2130968700
			,
			2130968956
			,
			2130968957
			,
			2130968975
			,
			2130968987
			,
			2130969111
			,
			2130969160
			,
			2130969162
			,
			2130969164
			,
			2130969165
			,
			2130969166
			,
			2130969167
			,
			2130969172
			,
			2130969173
			,
			2130969174
			,
			2130969175
			,
			2130969176
			,
			2130969177
			,
			2130969178
			,
			2130969179
			,
			2130969183
			,
			2130969185
			,
			2130969187
			,
			2130969188
			,
			2130969354
			,
			2130969532
			,
			2130969540
			,
			2130969606
			,
			2130969607
			,
			2130969608
			,
			2130969609
			,
			2130969765

	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable120 = new int[] {
			2130968785
			,
			2130969660

	};
	
	/**
	 * Twelve entries; three consecutive values open the list and three more close it.
	 */
	public static final int[] styleable121 = new int[] {
			2130968961
			,
			2130968962
			,
			2130968963
			,
			2130969269
			,
			2130969343
			,
			2130969351
			,
			2130969408
			,
			2130969417
			,
			2130969428
			,
			2130969766
			,
			2130969767
			,
			2130969768

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable122 = new int[] {
			2130969452
			
	};
	
	/**
	 * Six consecutive values.
	 */
	public static final int[] styleable123 = new int[] {
			2130969460
			,
			2130969461
			,
			2130969462
			,
			2130969463
			,
			2130969464
			,
			2130969465

	};
	
	/**
	 * Three entries; the first value also sits at index 1 of styleable149.
	 */
	public static final int[] styleable124 = new int[] {
			16843126
			,
			16843465
			,
			2130969431

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable125 = new int[] {
			2130969591
			
	};
	
	/**
	 * Thirty-six entries; seven consecutive values fill indices 6 to 12.
	 */
	public static final int[] styleable126 = new int[] {
			16842754
			,
			16842765
			,
			16842766
			,
			16842994
			,
			16843233
			,
			16843238
			,
			16843240
			,
			16843241
			,
			16843242
			,
			16843243
			,
			16843244
			,
			16843245
			,
			16843246
			,
			16843491
			,
			16844124
			,
			16844129
			,
			2130968625
			,
			2130968627
			,
			2130968938
			,
			2130968941
			,
			2130968992
			,
			2130968994
			,
			2130969103
			,
			2130969131
			,
			2130969136
			,
			2130969158
			,
			2130969189
			,
			2130969200
			,
			2130969429
			,
			2130969458
			,
			2130969527
			,
			2130969544
			,
			2130969565
			,
			2130969620
			,
			2130969741
			,
			2130969807

	};
	
	/**
	 * Four entries; styleable128 repeats them exactly.
	 */
	public static final int[] styleable127 = new int[] {
			16842994
			,
			16843049
			,
			16843050
			,
			2130968626

	};
	
	/**
	 * Same four values as styleable127, held in a separate array.
	 */
	public static final int[] styleable128 = new int[] {
			16842994
			,
			16843049
			,
			16843050
			,
			2130968626

	};
	
	/**
	 * Three entries.
	 */
	public static final int[] styleable129 = new int[] {
			16843239
			,
			2130969152
			,
			2130969430

	};
	
	/**
	 * Four entries; the first two also open styleable28 and styleable144.
	 */
	public static final int[] styleable130 = new int[] {
			16843039
			,
			16843040
			,
			2130969347
			,
			2130969352

	};
	
	/**
	 * Seventeen entries; ten consecutive values fill indices 4 to 13.
	 */
	public static final int[] styleable131 = new int[] {
			2130968745
			,
			2130968947
			,
			2130968980
			,
			2130968985
			,
			2130969477
			,
			2130969478
			,
			2130969479
			,
			2130969480
			,
			2130969481
			,
			2130969482
			,
			2130969483
			,
			2130969484
			,
			2130969485
			,
			2130969486
			,
			2130969525
			,
			2130969625
			,
			2130969626

	};
	
	/**
	 * Five entries.
	 */
	public static final int[] styleable132 = new int[] {
			16842972
			,
			16843551
			,
			2130969240
			,
			2130969403
			,
			2130969799

	};
	
	/**
	 * One entry, also the middle value of styleable40.
	 */
	public static final int[] styleable133 = new int[] {
			2130969324
			
	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable134 = new int[] {
			2130969362
			,
			2130969795

	};
	
	/**
	 * Two entries.
	 */
	public static final int[] styleable135 = new int[] {
			2130969433
			,
			2130969440

	};
	
	/**
	 * Twelve entries; five consecutive values fill indices 3 to 7.
	 */
	public static final int[] styleable136 = new int[] {
			16842948
			,
			16842987
			,
			16842993
			,
			2130969046
			,
			2130969047
			,
			2130969048
			,
			2130969049
			,
			2130969050
			,
			2130969203
			,
			2130969509
			,
			2130969572
			,
			2130969582

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable137 = new int[] {
			2130969153
			
	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable138 = new int[] {
			2130968692
			
	};
	
	/**
	 * Thirteen entries.
	 */
	public static final int[] styleable139 = new int[] {
			16842804
			,
			16843087
			,
			16843088
			,
			2130968662
			,
			2130968934
			,
			2130968936
			,
			2130968987
			,
			2130969101
			,
			2130969119
			,
			2130969412
			,
			2130969603
			,
			2130969604
			,
			2130969740

	};
	
	/**
	 * Twenty-nine entries, indices 0 to 28.
	 */
	public static final int[] styleable140 = new int[] {
			16842804
			,
			16842970
			,
			16843039
			,
			16843087
			,
			16843088
			,
			16843296
			,
			16843364
			,
			2130968633
			,
			2130968634
			,
			2130968645
			,
			2130968652
			,
			2130968662
			,
			2130968790
			,
			2130968871
			,
			2130968935
			,
			2130969108
			,
			2130969111
			,
			2130969119
			,
			2130969140
			,
			2130969200
			,
			2130969495
			,
			2130969496
			,
			2130969518
			,
			2130969519
			,
			2130969520
			,
			2130969610
			,
			2130969619
			,
			2130969792
			,
			2130969800

	};
	
	/**
	 * Seven entries.
	 */
	public static final int[] styleable141 = new int[] {
			16842994
			,
			16843062
			,
			2130968620
			,
			2130969359
			,
			2130969524
			,
			2130969553
			,
			2130969790

	};
	
	/**
	 * Ten entries from 2130968898 to 2130968908 with 2130968903 left out, so 2130968904 sits at
	 * index 5 rather than 6.
	 */
	public static final int[] styleable142 = new int[] {
			2130968898
			,
			2130968899
			,
			2130968900
			,
			2130968901
			,
			2130968902
			,
			2130968904
			,
			2130968905
			,
			2130968906
			,
			2130968907
			,
			2130968908

	};
	
	/**
	 * Eleven entries; indices 0 to 6 hold seven consecutive values.
	 */
	public static final int[] styleable143 = new int[] {
			2130968886
			,
			2130968887
			,
			2130968888
			,
			2130968889
			,
			2130968890
			,
			2130968891
			,
			2130968892
			,
			2130969532
			,
			2130969540
			,
			2130969603
			,
			2130969604

	};
	
	/**
	 * Eight entries.
	 */
	public static final int[] styleable144 = new int[] {
			16843039
			,
			16843040
			,
			16843840
			,
			2130968662
			,
			2130968687
			,
			2130968897
			,
			2130969532
			,
			2130969540

	};
	
	/**
	 * Three entries.
	 */
	public static final int[] styleable145 = new int[] {
			2130968729
			,
			2130968850
			,
			2130969514

	};
	
	/**
	 * Twenty-five entries.
	 */
	public static final int[] styleable146 = new int[] {
			16842766
			,
			16842788
			,
			16843078
			,
			16843486
			,
			16843487
			,
			2130969109
			,
			2130969110
			,
			2130969194
			,
			2130969195
			,
			2130969363
			,
			2130969717
			,
			2130969718
			,
			2130969723
			,
			2130969724
			,
			2130969725
			,
			2130969729
			,
			2130969730
			,
			2130969731
			,
			2130969735
			,
			2130969736
			,
			2130969737
			,
			2130969770
			,
			2130969771
			,
			2130969772
			,
			2130969777

	};
	
	/**
	 * Three consecutive values.
	 */
	public static final int[] styleable147 = new int[] {
			2130969569
			,
			2130969570
			,
			2130969571

	};
	
	/**
	 * Ten entries.
	 */
	public static final int[] styleable148 = new int[] {
			16843039
			,
			2130968610
			,
			2130968636
			,
			2130968659
			,
			2130968662
			,
			2130968663
			,
			2130968987
			,
			2130969344
			,
			2130969532
			,
			2130969540

	};
	
	/**
	 * Five entries.
	 */
	public static final int[] styleable149 = new int[] {
			16842930
			,
			16843126
			,
			16843131
			,
			16843362
			,
			2130969474

	};
	
	/**
	 * Three entries, the last two consecutive.
	 */
	public static final int[] styleable150 = new int[] {
			2130969492
			,
			2130969522
			,
			2130969523

	};
	
	/**
	 * Seven entries; the last four are consecutive and match the last four of styleable152.
	 */
	public static final int[] styleable151 = new int[] {
			2130968784
			,
			2130969051
			,
			2130969052
			,
			2130969576
			,
			2130969577
			,
			2130969578
			,
			2130969579

	};
	
	/**
	 * Five entries.
	 */
	public static final int[] styleable152 = new int[] {
			2130969466
			,
			2130969576
			,
			2130969577
			,
			2130969578
			,
			2130969579

	};
	
	/**
	 * Two entries; the second also opens styleable172.
	 */
	public static final int[] styleable153 = new int[] {
			16842960
			,
			2130968877

	};
	
	public static final int[] styleable154 = new int[] {
			16843036
			,
			16843156
			,
			16843157
			,
			16843158
			,
			16843532
			,
			16843533

	};
	
	/**
	 * One entry, also found in styleable12 and styleable13.
	 */
	public static final int[] styleable155 = new int[] {
			16843161
			
	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable156 = new int[] {
			2130968937
			
	};
	
	/**
	 * Fourteen entries.
	 */
	public static final int[] styleable157 = new int[] {
			16843044
			,
			16843045
			,
			16843074
			,
			2130969554
			,
			2130969580
			,
			2130969623
			,
			2130969624
			,
			2130969628
			,
			2130969726
			,
			2130969727
			,
			2130969728
			,
			2130969769
			,
			2130969779
			,
			2130969780

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable158 = new int[] {
			2130969793
			
	};
	
	/**
	 * Ten entries; styleable160 repeats them in the same order.
	 */
	public static final int[] styleable159 = new int[] {
			16843247
			,
			16843248
			,
			16843249
			,
			16843627
			,
			16843628
			,
			2130968951
			,
			2130969621
			,
			2130969622
			,
			2130969629
			,
			2130969630

	};
	
	/**
	 * Same ten values as styleable159, kept as a separate array.
	 */
	public static final int[] styleable160 = new int[] {
			16843247
			,
			16843248
			,
			16843249
			,
			16843627
			,
			16843628
			,
			2130968951
			,
			2130969621
			,
			2130969622
			,
			2130969629
			,
			2130969630

	};
	
	/**
	 * Three entries.
	 */
	public static final int[] styleable161 = new int[] {
			16842754
			,
			16842994
			,
			16843087

	};
	
	/**
	 * Twenty-seven entries from 2130969631 to 2130969659 with 2130969653 and 2130969656 left out,
	 * so 2130969654 sits at index 22 and 2130969659 at index 26.
	 */
	public static final int[] styleable162 = new int[] {
			2130969631
			,
			2130969632
			,
			2130969633
			,
			2130969634
			,
			2130969635
			,
			2130969636
			,
			2130969637
			,
			2130969638
			,
			2130969639
			,
			2130969640
			,
			2130969641
			,
			2130969642
			,
			2130969643
			,
			2130969644
			,
			2130969645
			,
			2130969646
			,
			2130969647
			,
			2130969648
			,
			2130969649
			,
			2130969650
			,
			2130969651
			,
			2130969652
			,
			2130969654
			,
			2130969655
			,
			2130969657
			,
			2130969658
			,
			2130969659

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable163 = new int[] {
			2130969107
			
	};
	
	/**
	 * Sixteen entries; its last four values also appear in styleable21.
	 */
	public static final int[] styleable164 = new int[] {
			16842901
			,
			16842902
			,
			16842903
			,
			16842904
			,
			16842906
			,
			16842907
			,
			16843105
			,
			16843106
			,
			16843107
			,
			16843108
			,
			16843692
			,
			16844165
			,
			2130969089
			,
			2130969098
			,
			2130969664
			,
			2130969713

	};
	
	/**
	 * One entry.
	 */
	public static final int[] styleable165 = new int[] {
			2130969708
			
	};
	
	/**
	 * Seventy-four entries, indices 0 to 73; seven smaller values take indices 0 to 6, and eleven
	 * consecutive values fill indices 7 to 17.
	 */
	public static final int[] styleable166 = new int[] {
			16842766
			,
			16842906
			,
			16843039
			,
			16843071
			,
			16843088
			,
			16843095
			,
			16843098
			,
			2130968705
			,
			2130968706
			,
			2130968707
			,
			2130968708
			,
			2130968709
			,
			2130968710
			,
			2130968711
			,
			2130968712
			,
			2130968713
			,
			2130968714
			,
			2130968715
			,
			2130968909
			,
			2130968910
			,
			2130968911
			,
			2130968912
			,
			2130968913
			,
			2130968914
			,
			2130968917
			,
			2130968918
			,
			2130968995
			,
			2130968996
			,
			2130968997
			,
			2130968998
			,
			2130968999
			,
			2130969000
			,
			2130969001
			,
			2130969002
			,
			2130969009
			,
			2130969010
			,
			2130969011
			,
			2130969012
			,
			2130969013
			,
			2130969014
			,
			2130969016
			,
			2130969017
			,
			2130969020
			,
			2130969113
			,
			2130969114
			,
			2130969115
			,
			2130969116
			,
			2130969122
			,
			2130969123
			,
			2130969124
			,
			2130969125
			,
			2130969445
			,
			2130969446
			,
			2130969447
			,
			2130969448
			,
			2130969449
			,
			2130969467
			,
			2130969468
			,
			2130969469
			,
			2130969487
			,
			2130969488
			,
			2130969489
			,
			2130969532
			,
			2130969540
			,
			2130969584
			,
			2130969585
			,
			2130969586
			,
			2130969587
			,
			2130969588
			,
			2130969589
			,
			2130969590
			,
			2130969616
			,
			2130969617
			,
			2130969618

	};
	
	/**
	 * Three entries, the last two consecutive.
	 */
	public static final int[] styleable167 = new int[] {
			16842804
			,
			2130969003
			,
			2130969004

	};
	
	/**
	 * Thirty entries; six consecutive values fill indices 5 to 10, the same run found at indices 3
	 * to 8 of styleable1.
	 */
	public static final int[] styleable168 = new int[] {
			16842927
			,
			16843072
			,
			2130968723
			,
			2130968798
			,
			2130968799
			,
			2130968880
			,
			2130968881
			,
			2130968882
			,
			2130968883
			,
			2130968884
			,
			2130968885
			,
			2130969288
			,
			2130969290
			,
			2130969345
			,
			2130969354
			,
			2130969410
			,
			2130969411
			,
			2130969474
			,
			2130969611
			,
			2130969613
			,
			2130969614
			,
			2130969741
			,
			2130969745
			,
			2130969746
			,
			2130969747
			,
			2130969748
			,
			2130969749
			,
			2130969750
			,
			2130969752
			,
			2130969753

	};
	
	/**
	 * Eight entries.
	 */
	public static final int[] styleable169 = new int[] {
			16842804
			,
			16842904
			,
			16842965
			,
			16842998
			,
			16843071
			,
			16843072
			,
			16843087
			,
			2130968662

	};
	
	/**
	 * Eleven entries; every value here also appears in styleable45 and styleable48.
	 */
	public static final int[] styleable170 = new int[] {
			16843552
			,
			16843553
			,
			16843554
			,
			16843555
			,
			16843556
			,
			16843557
			,
			16843558
			,
			16843559
			,
			16843560
			,
			16843770
			,
			16843840

	};
	
	/**
	 * Eleven entries.
	 */
	public static final int[] styleable171 = new int[] {
			16842960
			,
			2130968651
			,
			2130968874
			,
			2130968875
			,
			2130968981
			,
			2130969202
			,
			2130969400
			,
			2130969450
			,
			2130969583
			,
			2130969781
			,
			2130969783

	};
	
	/**
	 * Five entries; four consecutive values fill indices 1 to 4.
	 */
	public static final int[] styleable172 = new int[] {
			2130968877
			,
			2130969504
			,
			2130969505
			,
			2130969506
			,
			2130969507

	};
	
	/**
	 * Five entries.
	 */
	public static final int[] styleable173 = new int[] {
			16842752
			,
			16842970
			,
			2130969435
			,
			2130969438
			,
			2130969715

	};
	
	/**
	 * Three entries, the last two consecutive.
	 */
	public static final int[] styleable174 = new int[] {
			16842964
			,
			2130968662
			,
			2130968663

	};
	
	/**
	 * One entry; the same value opens styleable45, styleable46, styleable48, styleable78 and
	 * styleable136 at index 0.
	 */
	public static final int[] styleable175 = new int[] {
			16842948
			
	};
	
	/**
	 * Three entries, the last two consecutive; it is the final array in the class.
	 */
	public static final int[] styleable176 = new int[] {
			16842960
			,
			16842994
			,
			16842995

	};
	

}
