<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>用户编辑</title></head>
<body><h1>用户编辑</h1></body>
</html>
